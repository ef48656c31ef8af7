/*
 * Holds invoice content text and an int type; content can be read and set, while type can only be
 * set.
 */
package com.tortelix.mechanicalsuser.core.data.bean;

public class MyInvoiceBean {
    private String content;
    private int type;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setType(int type) {
        this.type = type;
    }
}
