/*
 * Exposes its string payload as a public field that callers read and write directly.
 */
package com.tortelix.mechanicalsuser.core.data.bean;

public class RequestResultBean extends BaseBean {
    public String data;
}
