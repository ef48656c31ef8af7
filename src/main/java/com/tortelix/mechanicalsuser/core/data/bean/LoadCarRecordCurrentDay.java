/*
 * Models a project's load-car records for the current day. DataBean splits routes into normal and
 * abnormal groups, each a RouteListBean wrapping a queryResult list, and lists unpaid items per
 * machine in noPayList. Matching counters (normal, abnormal, no-pay and total route counts) and
 * the paid and unpaid totals sit beside the lists, along with int codes for order, pay and
 * stop-work state. Route ids are carried as Long lists both for the whole day and for each unpaid
 * machine entry.
 */
package com.tortelix.mechanicalsuser.core.data.bean;

import java.util.List;

public class LoadCarRecordCurrentDay extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int projectId;
        /**
         * Ids are kept as Long so values beyond the int range are held intact; the list is null
         * when the response omits it.
         */
        private List<Long> routeIdList;
        private RouteListBean abnormalList;
        /**
         * This count is stored separately from abnormalList; nothing in this class keeps the two
         * in step.
         */
        private int abnormalRouteCount;
        private int accountMethod;
        private List<NoPayListBean> noPayList;
        private int noPayRouteCount;
        private RouteListBean normalList;
        private int normalRouteCount;
        private int orderState;
        private int payFlag;
        private String projectName;
        private int stopWorkState;
        /**
         * Totals are strings, not numbers, so any arithmetic on them needs parsing first; each is
         * null when absent.
         */
        private String totalNoPay;
        private String totalPay;
        private int totalRouteCount;

        public int getProjectId() {
            return projectId;
        }

        public List<Long> getRouteIdList() {
            return routeIdList;
        }

        public RouteListBean getAbnormalList() {
            return abnormalList;
        }

        public int getAbnormalRouteCount() {
            return abnormalRouteCount;
        }

        public int getAccountMethod() {
            return accountMethod;
        }

        public List<NoPayListBean> getNoPayList() {
            return noPayList;
        }

        public int getNoPayRouteCount() {
            return noPayRouteCount;
        }

        public RouteListBean getNormalList() {
            return normalList;
        }

        public int getNormalRouteCount() {
            return normalRouteCount;
        }

        public int getOrderState() {
            return orderState;
        }

        public int getPayFlag() {
            return payFlag;
        }

        public String getProjectName() {
            return projectName;
        }

        public int getStopWorkState() {
            return stopWorkState;
        }

        public String getTotalNoPay() {
            return totalNoPay;
        }

        public String getTotalPay() {
            return totalPay;
        }

        public int getTotalRouteCount() {
            return totalRouteCount;
        }

        public static class RouteListBean {
            private List<QueryResultBean> queryResult;

            public List<QueryResultBean> getQueryResult() {
                return queryResult;
            }
        }

        /**
         * One unpaid entry per machine: its card number, owner, the amount as text, the start and
         * end dates, how many routes and which route ids it covers, and int codes for state and
         * abnormalType.
         */
        public static class NoPayListBean {
            private int abnormalType;
            private String amount;
            private String endDate;
            private String machineCardNo;
            private int machineId;
            /**
             * ownerId is long while machineId is int, so owner ids may exceed the int range.
             */
            private long ownerId;
            private int routeCount;
            private List<Long> routeIdList;
            private String startDate;
            private int state;

            public int getAbnormalType() {
                return abnormalType;
            }

            public String getAmount() {
                return amount;
            }

            public String getEndDate() {
                return endDate;
            }

            public String getMachineCardNo() {
                return machineCardNo;
            }

            public int getMachineId() {
                return machineId;
            }

            public long getOwnerId() {
                return ownerId;
            }

            public int getRouteCount() {
                return routeCount;
            }

            public List<Long> getRouteIdList() {
                return routeIdList;
            }

            public String getStartDate() {
                return startDate;
            }

            public int getState() {
                return state;
            }
        }
    }
}
