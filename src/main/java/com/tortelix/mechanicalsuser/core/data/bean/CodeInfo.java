/*
 * Returns one String code under data; getData() returns null while data is unset.
 */
package com.tortelix.mechanicalsuser.core.data.bean;

public class CodeInfo extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String code;

        public String getCode() {
            return code;
        }
    }
}
