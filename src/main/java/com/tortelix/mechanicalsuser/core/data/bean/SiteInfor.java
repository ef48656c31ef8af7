/*
 * Wraps data whose only field, siteName, is read through getData().getSiteName().
 */
package com.tortelix.mechanicalsuser.core.data.bean;

public class SiteInfor extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String siteName;

        public String getSiteName() {
            return siteName;
        }
    }
}
