/*
 * Models the login response: the session token and userId, a roleId, a thirdId, a rongCloudToken
 * and an isEmptyPwd flag, all read-only through getters.
 */
package com.tortelix.mechanicalsuser.core.data.bean;

public class LoginInfo extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int isEmptyPwd;
        private int roleId;
        private String rongCloudToken;
        private String thirdId;
        private String token;
        /**
         * Held as long, unlike the int ids used by most other fields in these beans.
         */
        private long userId;

        public int getIsEmptyPwd() {
            return isEmptyPwd;
        }

        public int getRoleId() {
            return roleId;
        }

        public String getRongCloudToken() {
            return rongCloudToken;
        }

        public String getThirdId() {
            return thirdId;
        }

        public String getToken() {
            return token;
        }

        public long getUserId() {
            return userId;
        }
    }
}
