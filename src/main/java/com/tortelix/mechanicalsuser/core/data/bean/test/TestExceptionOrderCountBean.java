/*
 * Adds two boolean flags to BaseBean, public and also behind accessors; setPay writes the field
 * isPay, whose name matches its getter.
 */
package com.tortelix.mechanicalsuser.core.data.bean.test;

import com.tortelix.mechanicalsuser.core.data.bean.BaseBean;

public class TestExceptionOrderCountBean extends BaseBean {
    public boolean noSore;

    public boolean isPay;

    public boolean isNoSore() {
        return noSore;
    }

    public void setNoSore(boolean noSore) {
        this.noSore = noSore;
    }


    public boolean isPay() {
        return isPay;
    }

    public void setPay(boolean pay) {
        isPay = pay;
    }
}
