/*
 * Here data is a single String, returned as is.
 */
package com.tortelix.mechanicalsuser.core.data.bean;

public class FileResponseBean extends BaseBean {
    private String data;

    public String getData() {
        return data;
    }
}
