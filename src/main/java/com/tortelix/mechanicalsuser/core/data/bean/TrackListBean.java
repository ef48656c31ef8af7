/*
 * A track summary and list. data holds totalAmount as a string, totalRouteCount, a routeIdList of
 * Long ids, and ListBean rows, one per route, with times, factAmount, machine card, image, owner,
 * addresses, state and thirdId. Amounts stay strings, so a caller must parse them before doing any
 * sums. Nothing here ties totalRouteCount to the size of list or of routeIdList.
 */
package com.tortelix.mechanicalsuser.core.data.bean;

import java.util.List;

public class TrackListBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;
        private List<Long> routeIdList;
        private String totalAmount;
        private int totalRouteCount;

        public List<ListBean> getList() {
            return list;
        }

        public List<Long> getRouteIdList() {
            return routeIdList;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public int getTotalRouteCount() {
            return totalRouteCount;
        }

        public static class ListBean {
            private int abnormalType;
            private String endTime;
            private String factAmount;
            private String machineCardNo;
            private String machineImg;
            private String ownerName;
            private String projectAddress;
            /**
             * A primitive long, the same type as the Long entries in routeIdList, so a row can be
             * matched against an id in that list.
             */
            private long routeId;
            private String siteAddress;
            private String startTime;
            private int state;
            /**
             * A string id, unlike the numeric routeId.
             */
            private String thirdId;

            public int getAbnormalType() {
                return abnormalType;
            }

            public String getEndTime() {
                return endTime;
            }

            public String getFactAmount() {
                return factAmount;
            }

            public String getMachineCardNo() {
                return machineCardNo;
            }

            public String getMachineImg() {
                return machineImg;
            }

            public String getOwnerName() {
                return ownerName;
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

            public int getState() {
                return state;
            }

            public String getThirdId() {
                return thirdId;
            }
        }
    }
}
