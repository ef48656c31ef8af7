/*
 * Models a manager's details: phone, project name and tenantryUserName strings, each null when the
 * response leaves it out and exposed read-only through getters.
 */
package com.tortelix.mechanicalsuser.core.data.bean;

public class ManagerDetailInfo extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String phone;
        private String projectName;
        private String tenantryUserName;

        public String getPhone() {
            return phone;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getTenantryUserName() {
            return tenantryUserName;
        }
    }
}
