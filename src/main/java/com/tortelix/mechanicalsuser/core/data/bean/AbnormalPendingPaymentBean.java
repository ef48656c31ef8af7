/*
 * Read-only response holder for a project's unpaid route records. A single DataBean gives the
 * project id, the route ids, a total amount and one RouteListBean per route. Every getter returns
 * its field directly, so lists are shared with the caller, and unset fields read as null, or 0 for
 * numbers.
 */
package com.tortelix.mechanicalsuser.core.data.bean;

import java.util.List;

public class AbnormalPendingPaymentBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int projectId;
        /**
         * The element type Long matches RouteListBean.routeId, which is a primitive long.
         */
        private List<Long> routeIdList;
        /**
         * Kept as a String; no arithmetic or parsing happens here.
         */
        private String totalAmount;
        private List<RouteListBean> routeList;

        public int getProjectId() {
            return projectId;
        }

        public List<Long> getRouteIdList() {
            return routeIdList;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public List<RouteListBean> getRouteList() {
            return routeList;
        }

        /**
         * Amounts and start and end times are Strings, so formatting is left to the reader.
         */
        public static class RouteListBean {
            private String amount;
            private String endTime;
            private String machineCardNo;
            private String projectAddress;
            private long routeId;
            private String siteAddress;
            private String startTime;
            private String thirdId;

            public String getAmount() {
                return amount;
            }

            public String getEndTime() {
                return endTime;
            }

            public String getMachineCardNo() {
                return machineCardNo;
            }

            public String getProjectAddress() {
                return projectAddress;
            }

            public long getRouteId() {
                return routeId;
            }

            public String getSiteAddress() {
                return siteAddress;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getThirdId() {
                return thirdId;
            }
        }
    }
}
