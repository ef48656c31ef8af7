/*
 * BaseBean subclass with a nested DataBean that declares no fields of its own.
 */
package com.tortelix.mechanicalsuser.core.data.bean;

public class IdentificationPersonBean extends BaseBean {
    public static class DataBean {
    }
}
