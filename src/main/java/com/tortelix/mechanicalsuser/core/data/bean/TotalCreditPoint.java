/*
 * Carries a single int as its data, which reads 0 until assigned.
 */
package com.tortelix.mechanicalsuser.core.data.bean;

public class TotalCreditPoint extends BaseBean {
    private int data;

    public int getData() {
        return data;
    }
}
