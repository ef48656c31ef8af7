/*
 * Holds a list of per-project entries, each pairing a project name and id with a user id and an
 * order state; the list sits behind getData and setData and is null until set.
 */
package com.tortelix.mechanicalsuser.core.data.bean;

import java.util.List;

public class ProjectProgressListBean extends BaseBean {
    /**
     * projectName : 專用
     * userId : 0
     * orderState : 0
     */

    private List<DataEntity> data;

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public class DataEntity {
        private String projectName;
        /**
         * userId is a long while projectId and orderState are ints, so it does not match the int
         * userId in ProjectProgressBean without a cast.
         */
        private long userId;
        private int projectId;
        private int orderState;

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public void setProjectId(int projectId) {
            this.projectId = projectId;
        }

        public void setOrderState(int orderState) {
            this.orderState = orderState;
        }

        public String getProjectName() {
            return projectName;
        }

        public long getUserId() {
            return userId;
        }

        public int getProjectId() {
            return projectId;
        }

        public int getOrderState() {
            return orderState;
        }
    }
}
