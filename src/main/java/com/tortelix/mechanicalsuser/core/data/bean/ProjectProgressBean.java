/*
 * Holds one project's transport progress: a private DataEntity behind getData and setData, whose
 * fields are counts, a daily average, a total cost and ids. Nothing here computes progress; each
 * accessor stores or returns its field, and data is null until setData is called.
 */
package com.tortelix.mechanicalsuser.core.data.bean;

public class ProjectProgressBean extends BaseBean{

    /**
     * data : {"estimateTransportTimes":"20","incompletedTransportTimes":"17","avgDayCompletedTimes":1,"completedTransportTimes":3,"projectId":"3354","estimateWorkTime":"","userId":257,"totalCostAmount":54}
     */

    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public DataEntity getData() {
        return data;
    }

    /**
     * DataEntity is a non-static inner class, so each instance is tied to an enclosing
     * ProjectProgressBean.
     */
    public class DataEntity {
        /**
         * estimateTransportTimes : 20
         * incompletedTransportTimes : 17
         * avgDayCompletedTimes : 1
         * completedTransportTimes : 3
         * projectId : 3354
         * estimateWorkTime :
         * userId : 257
         * totalCostAmount : 54
         */

        private int estimateTransportTimes;
        /**
         * incompletedTransportTimes is the only count held as a String, so it must be parsed
         * before arithmetic. In the sample, Integer.parseInt("17") plus completedTransportTimes 3
         * gives 20, the sample estimateTransportTimes, but no code here checks that sum.
         */
        private String incompletedTransportTimes;
        /**
         * avgDayCompletedTimes and totalCostAmount are doubles, so fractional values are kept; the
         * sample shows the whole numbers 1 and 54.
         */
        private double avgDayCompletedTimes;
        private int completedTransportTimes;
        private int projectId;
        /**
         * estimateWorkTime, projectId and userId are ints and read 0 when never set.
         */
        private int estimateWorkTime;
        private int userId;
        private double totalCostAmount;

        public void setEstimateTransportTimes(int estimateTransportTimes) {
            this.estimateTransportTimes = estimateTransportTimes;
        }

        public void setTotalCostAmount(double totalCostAmount) {
            this.totalCostAmount = totalCostAmount;
        }

        public void setAvgDayCompletedTimes(double avgDayCompletedTimes) {
            this.avgDayCompletedTimes = avgDayCompletedTimes;
        }

        public void setCompletedTransportTimes(int completedTransportTimes) {
            this.completedTransportTimes = completedTransportTimes;
        }

        public void setIncompletedTransportTimes(String incompletedTransportTimes) {
            this.incompletedTransportTimes = incompletedTransportTimes;
        }

        public void setEstimateWorkTime(int estimateWorkTime) {
            this.estimateWorkTime = estimateWorkTime;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setProjectId(int projectId) {
            this.projectId = projectId;
        }

        public int getEstimateTransportTimes() {
            return estimateTransportTimes;
        }

        public double getTotalCostAmount() {
            return totalCostAmount;
        }

        public double getAvgDayCompletedTimes() {
            return avgDayCompletedTimes;
        }

        public int getCompletedTransportTimes() {
            return completedTransportTimes;
        }

        public String getIncompletedTransportTimes() {
            return incompletedTransportTimes;
        }

        public int getEstimateWorkTime() {
            return estimateWorkTime;
        }

        public int getUserId() {
            return userId;
        }

        public int getProjectId() {
            return projectId;
        }
    }
}
