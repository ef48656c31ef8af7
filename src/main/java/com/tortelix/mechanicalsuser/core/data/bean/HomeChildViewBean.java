/*
 * Keeps references to four RelativeLayout views under get/set pairs so code can pass them around
 * together; it creates and inflates nothing itself.
 */
package com.tortelix.mechanicalsuser.core.data.bean;

import android.widget.RelativeLayout;

public class HomeChildViewBean {

    RelativeLayout itemLl1;
    RelativeLayout itemLl2;
    RelativeLayout itemLl3;

    public RelativeLayout getItemLl1() {
        return itemLl1;
    }

    public void setItemLl1(RelativeLayout itemLl1) {
        this.itemLl1 = itemLl1;
    }

    public RelativeLayout getItemLl2() {
        return itemLl2;
    }

    public void setItemLl2(RelativeLayout itemLl2) {
        this.itemLl2 = itemLl2;
    }

    public RelativeLayout getItemLl3() {
        return itemLl3;
    }

    public void setItemLl3(RelativeLayout itemLl3) {
        this.itemLl3 = itemLl3;
    }

    public RelativeLayout getItemLl4() {
        return itemLl4;
    }

    public void setItemLl4(RelativeLayout itemLl4) {
        this.itemLl4 = itemLl4;
    }

    /**
     * Declared after the accessors but used by getItemLl4 and setItemLl4 like the other three;
     * field order inside a Java class has no effect.
     */
    RelativeLayout itemLl4;
}
