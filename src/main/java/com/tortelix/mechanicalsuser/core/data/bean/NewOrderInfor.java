/*
 * Models a paged order list: pageCount and a queryResult list of orders. Each order carries its
 * id, project name, type text, start and end dates, a payable amount as text, and int state codes
 * for order, pay and stop-work status. Machine and transport counters come in estimated, received,
 * today's and total forms, letting a reader compare estimates with actual figures.
 */
package com.tortelix.mechanicalsuser.core.data.bean;

import java.util.List;

public class NewOrderInfor extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * pageCount sits beside the items so a caller paging through results can tell when the
         * last page has been reached.
         */
        private int pageCount;
        private List<QueryResultBean> queryResult;

        public int getPageCount() {
            return pageCount;
        }

        public List<QueryResultBean> getQueryResult() {
            return queryResult;
        }

        public static class QueryResultBean {
            /**
             * completeTransportTimes and todayCompleteTransportTimes are separate fields; neither
             * is derived from the other here.
             */
            private int completeTransportTimes;
            private String endDate;
            private int estimateMachineCount;
            private int estimateTransportTimes;
            /**
             * Held as long, matching OrderDetailInfo's id and MachineInfor's orderId.
             */
            private long orderId;
            private int orderState;
            private String orderType;
            /**
             * Amount as text, so any arithmetic needs parsing first; null when absent.
             */
            private String payAmount;
            private int payFlag;
            private String projectName;
            private int receivedMachineCount;
            private String startDate;
            private int stopWorkState;
            private int todayCompleteTransportTimes;
            private int todayMachineCount;
            private int totalMachineCount;

            public int getCompleteTransportTimes() {
                return completeTransportTimes;
            }

            public String getEndDate() {
                return endDate;
            }

            public int getEstimateMachineCount() {
                return estimateMachineCount;
            }

            public int getEstimateTransportTimes() {
                return estimateTransportTimes;
            }

            public long getOrderId() {
                return orderId;
            }

            public int getOrderState() {
                return orderState;
            }

            public String getOrderType() {
                return orderType;
            }

            public String getPayAmount() {
                return payAmount;
            }

            public int getPayFlag() {
                return payFlag;
            }

            public String getProjectName() {
                return projectName;
            }

            public int getReceivedMachineCount() {
                return receivedMachineCount;
            }

            public String getStartDate() {
                return startDate;
            }

            public int getStopWorkState() {
                return stopWorkState;
            }

            public int getTodayCompleteTransportTimes() {
                return todayCompleteTransportTimes;
            }

            public int getTodayMachineCount() {
                return todayMachineCount;
            }

            public int getTotalMachineCount() {
                return totalMachineCount;
            }
        }
    }
}
