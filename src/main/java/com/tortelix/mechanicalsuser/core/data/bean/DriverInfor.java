/*
 * Pages through machine records. DataBean holds pageCount and the queryResult list. Each entry
 * gathers the machine's id, card number, image and capacity, the owner and phone, an order id,
 * start and end dates, a route count and an accounting method code.
 */
package com.tortelix.mechanicalsuser.core.data.bean;

import java.util.List;

public class DriverInfor extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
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
             * An int code whose meanings are not defined here.
             */
            private int accountMethod;
            private String endDate;
            private int machineCapacity;
            private String machineCardNo;
            private int machineId;
            private String machineImg;
            /**
             * A long, unlike the int machineId, so order ids beyond the int range fit.
             */
            private long orderId;
            private String ownerName;
            private String phone;
            /**
             * Dates stay Strings; no parsing or ordering is done here.
             */
            private String startDate;
            /**
             * An int total that reads as 0 when unset.
             */
            private int totalRouteCount;

            public int getAccountMethod() {
                return accountMethod;
            }

            public String getEndDate() {
                return endDate;
            }

            public int getMachineCapacity() {
                return machineCapacity;
            }

            public String getMachineCardNo() {
                return machineCardNo;
            }

            public int getMachineId() {
                return machineId;
            }

            public String getMachineImg() {
                return machineImg;
            }

            public long getOrderId() {
                return orderId;
            }

            public String getOwnerName() {
                return ownerName;
            }

            public String getPhone() {
                return phone;
            }

            public String getStartDate() {
                return startDate;
            }

            public int getTotalRouteCount() {
                return totalRouteCount;
            }
        }
    }
}
