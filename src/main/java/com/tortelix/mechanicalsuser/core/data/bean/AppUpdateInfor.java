/*
 * Carries one DataBean with the update type, version name, download address and description, all
 * read-only.
 */
package com.tortelix.mechanicalsuser.core.data.bean;

/**
 * checkAndroidNeedUpdate 的回答：updateType 0 为无需更新，1 为弹窗提示，2 为强制更新（同 UpdateAppDialog）
 */
public class AppUpdateInfor extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * An absent updateType reads as the int default 0.
         */
        private int updateType;
        private String versionName;
        /**
         * Returned as a plain String; nothing here checks its form.
         */
        private String downloadUrl;
        private String updateDesc;

        public int getUpdateType() {
            return updateType;
        }

        public String getVersionName() {
            return versionName;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public String getUpdateDesc() {
            return updateDesc;
        }
    }
}
