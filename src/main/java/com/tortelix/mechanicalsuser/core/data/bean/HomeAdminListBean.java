/*
 * Holds a page of order summaries: the bean wraps a DataEntity that carries a next-page flag and a
 * list of OrderListEntity rows. Both nested classes are non-static inner classes, so each needs an
 * enclosing instance to be created and keeps a reference to it. Each row is a flat set of private
 * fields whose accessors only store and return values.
 */
package com.tortelix.mechanicalsuser.core.data.bean;

import java.util.List;

public class HomeAdminListBean extends  BaseBean {

    /**
     * Null until setData is called; the getter returns the stored reference.
     */
    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public DataEntity getData() {
        return data;
    }

    /**
     * Inner class, created only through a HomeAdminListBean instance, for example bean.new
     * DataEntity().
     */
    public class DataEntity {

        /**
         * An int rather than a boolean; stored and returned as is, and 0 when unset.
         */
        private int hasNextPage;
        /**
         * The getter returns this same list, not a copy, so edits by callers change the bean's
         * data.
         */
        private List<OrderListEntity> orderList;

        public void setHasNextPage(int hasNextPage) {
            this.hasNextPage = hasNextPage;
        }

        public void setOrderList(List<OrderListEntity> orderList) {
            this.orderList = orderList;
        }

        public int getHasNextPage() {
            return hasNextPage;
        }

        public List<OrderListEntity> getOrderList() {
            return orderList;
        }

        /**
         * Inner class of DataEntity, so a row needs a DataEntity instance to be created.
         */
        public class OrderListEntity {

            /**
             * projectId is an int but orderId is a String, so the two ids are compared and passed
             * in different forms.
             */
            private int projectId;
            private String orderId;
            private String projectName;
            /**
             * Dates are kept as text and never parsed here; any check on the order of startDate
             * and endDate is up to callers.
             */
            private String startDate;
            private String endDate;
            /**
             * The counts estimateMachineCount, currentMachineCount, workCount and
             * estimateTransportTimes are independent ints; nothing here checks that current stays
             * within estimate or that any count is non-negative.
             */
            private int estimateMachineCount;
            private int currentMachineCount;
            private int workCount;
            private int estimateTransportTimes;
            /**
             * The state codes payState, stopWorkState, orderState and accountMethod are ints that
             * read 0 when absent, which this class cannot tell apart from a real 0.
             */
            private int payState;
            private int stopWorkState;
            private int orderState;
            private int accountMethod;

            public void setEstimateTransportTimes(int estimateTransportTimes) {
                this.estimateTransportTimes = estimateTransportTimes;
            }

            public void setEndDate(String endDate) {
                this.endDate = endDate;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public void setAccountMethod(int accountMethod) {
                this.accountMethod = accountMethod;
            }

            public void setPayState(int payState) {
                this.payState = payState;
            }

            public void setWorkCount(int workCount) {
                this.workCount = workCount;
            }

            public void setOrderState(int orderState) {
                this.orderState = orderState;
            }

            public void setStopWorkState(int stopWorkState) {
                this.stopWorkState = stopWorkState;
            }

            public void setCurrentMachineCount(int currentMachineCount) {
                this.currentMachineCount = currentMachineCount;
            }

            public void setEstimateMachineCount(int estimateMachineCount) {
                this.estimateMachineCount = estimateMachineCount;
            }

            public void setProjectName(String projectName) {
                this.projectName = projectName;
            }

            public void setProjectId(int projectId) {
                this.projectId = projectId;
            }

            public void setStartDate(String startDate) {
                this.startDate = startDate;
            }

            public int getEstimateTransportTimes() {
                return estimateTransportTimes;
            }

            public String getEndDate() {
                return endDate;
            }

            public String getOrderId() {
                return orderId;
            }

            public int getAccountMethod() {
                return accountMethod;
            }

            public int getPayState() {
                return payState;
            }

            public int getWorkCount() {
                return workCount;
            }

            public int getOrderState() {
                return orderState;
            }

            public int getStopWorkState() {
                return stopWorkState;
            }

            public int getCurrentMachineCount() {
                return currentMachineCount;
            }

            public int getEstimateMachineCount() {
                return estimateMachineCount;
            }

            public String getProjectName() {
                return projectName;
            }

            public int getProjectId() {
                return projectId;
            }

            public String getStartDate() {
                return startDate;
            }
        }
    }
}
