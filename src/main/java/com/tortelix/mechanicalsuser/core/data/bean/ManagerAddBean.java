/*
 * Response whose data is a single int, 0 when the response omits it.
 */
package com.tortelix.mechanicalsuser.core.data.bean;

public class ManagerAddBean extends BaseBean {
    private int data;

    public int getData() {
        return data;
    }
}
