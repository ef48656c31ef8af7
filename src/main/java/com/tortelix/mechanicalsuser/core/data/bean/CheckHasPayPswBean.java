/*
 * Here data is a bare int; when absent it reads as 0.
 */
package com.tortelix.mechanicalsuser.core.data.bean;

public class CheckHasPayPswBean extends BaseBean {
    private int data;

    public int getData() {
        return data;
    }
}
