/*
 * One page of orders awaiting payment: data carries pageCount, rowCount and ListBean rows. Each
 * row holds billStartDate, billEndDate, startDate, endDate and createTime as strings. The amount
 * comes as the string payAmountStr. There are int codes abnormalType, accountMethod and itemType,
 * and three long ids: ownerOrderId, projectOrderId and routeId.
 */
package com.tortelix.mechanicalsuser.core.data.bean;

import java.util.List;

public class WaitPayListOrderBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int pageCount;
        private int rowCount;
        private List<ListBean> queryResult;

        public int getPageCount() {
            return pageCount;
        }

        public int getRowCount() {
            return rowCount;
        }

        public List<ListBean> getQueryResult() {
            return queryResult;
        }

        /**
         * Its int codes read 0 and its strings read null when unassigned, so a code of 0 cannot be
         * told apart from a missing one.
         */
        public static class ListBean {
            private int abnormalType;
            private int accountMethod;
            private String billEndDate;
            private String billStartDate;
            private String createTime;
            private String endDate;
            private int itemType;
            private String machineCardNo;
            private long ownerOrderId;
            private String payAmountStr;
            private String projectName;
            private long projectOrderId;
            private long routeId;
            private String startDate;

            public int getAbnormalType() {
                return abnormalType;
            }

            public int getAccountMethod() {
                return accountMethod;
            }

            public String getBillEndDate() {
                return billEndDate;
            }

            public String getBillStartDate() {
                return billStartDate;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getEndDate() {
                return endDate;
            }

            public int getItemType() {
                return itemType;
            }

            public String getMachineCardNo() {
                return machineCardNo;
            }

            public long getOwnerOrderId() {
                return ownerOrderId;
            }

            public String getPayAmountStr() {
                return payAmountStr;
            }

            public String getProjectName() {
                return projectName;
            }

            public long getProjectOrderId() {
                return projectOrderId;
            }

            public long getRouteId() {
                return routeId;
            }

            public String getStartDate() {
                return startDate;
            }
        }
    }
}
