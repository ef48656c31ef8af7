/*
 * Wraps a response whose data is a single int, which reads 0 until set.
 */
package com.tortelix.mechanicalsuser.core.data.bean;

public class PublishBuyMechanicalBean extends BaseBean {


    /**
     * data : 39
     * msg :
     */

    int data;

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }
}
