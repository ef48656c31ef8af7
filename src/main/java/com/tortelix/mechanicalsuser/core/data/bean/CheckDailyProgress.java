/*
 * Response bean that adds a list of DataBean records to the code, message and error code inherited
 * from BaseBean. Each record holds a long order id, an int project id, an int account method and
 * two Object-typed fields, all exposed through plain getters and setters.
 */
package com.tortelix.mechanicalsuser.core.data.bean;

import java.util.List;

public class CheckDailyProgress extends BaseBean {

    /**
     * Null until set; getData hands back this same list reference, not a copy.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private long projectOrderId;
        private int projectId;
        /**
         * userId and estimateTransportTimes are typed Object, so callers must check or cast the
         * runtime type.
         */
        private Object userId;
        private int accountMethod;
        private Object estimateTransportTimes;

        public long getProjectOrderId() {
            return projectOrderId;
        }

        public void setProjectOrderId(long projectOrderId) {
            this.projectOrderId = projectOrderId;
        }

        public int getProjectId() {
            return projectId;
        }

        public void setProjectId(int projectId) {
            this.projectId = projectId;
        }

        public Object getUserId() {
            return userId;
        }

        public void setUserId(Object userId) {
            this.userId = userId;
        }

        public int getAccountMethod() {
            return accountMethod;
        }

        public void setAccountMethod(int accountMethod) {
            this.accountMethod = accountMethod;
        }

        public Object getEstimateTransportTimes() {
            return estimateTransportTimes;
        }

        public void setEstimateTransportTimes(Object estimateTransportTimes) {
            this.estimateTransportTimes = estimateTransportTimes;
        }
    }
}
