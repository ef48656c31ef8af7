/*
 * Models one order's full detail. DataBean holds the order itself (id, type, state, dates, daily
 * work clock window, earth type, capacity, city code, account method and flags), its project (id,
 * name, address, coordinates, leader and phone), route counters split into normal, abnormal and
 * unpaid, a ProjectOrderListVoBean summary of machine and transport counters, and a siteList of
 * destination sites, each with an int pricingMode alongside fixed and estimated prices.
 */
package com.tortelix.mechanicalsuser.core.data.bean;

import java.util.List;

public class OrderDetailInfo extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Route counters mirror those in LoadCarRecordCurrentDay.DataBean (normal, abnormal,
         * no-pay) but are separate copies with no link between them.
         */
        private int abnormalRouteCount;
        private int accountMethod;
        private int capacity;
        private int cityCode;
        private int continueCarFlag;
        private String createTime;
        private int earthType;
        /**
         * Dates are plain strings with no parsing here; comparing them relies on their text
         * format.
         */
        private String endDate;
        private int estimateMachineCount;
        private int estimateTransportTimes;
        /**
         * id is long while projectId is int; order ids are long throughout these beans, for
         * example NewOrderInfor's orderId.
         */
        private long id;
        private String leaderPhone;
        private int noPayRouteCount;
        private int normalRouteCount;
        private int orderState;
        private String orderType;
        private String projectAddress;
        private int projectId;
        /**
         * Coordinates are strings, not doubles, so numeric use needs parsing first, which fails
         * for null or non-numeric text.
         */
        private String projectLat;
        private String projectLeader;
        private String projectLng;
        private String projectName;
        /**
         * orderState appears both here and inside projectOrderListVo, and nothing in this class
         * keeps the two equal.
         */
        private ProjectOrderListVoBean projectOrderListVo;
        private int scoreFlag;
        /**
         * Null when the response omits the list, so callers check for null before iterating.
         */
        private List<SiteListBean> siteList;
        private String startDate;
        /**
         * Work window as clock strings; no format, and no ordering between start and end, is
         * enforced here.
         */
        private String workEndClock;
        private String workStartClock;

        public int getAbnormalRouteCount() {
            return abnormalRouteCount;
        }

        public int getAccountMethod() {
            return accountMethod;
        }

        public int getCapacity() {
            return capacity;
        }

        public int getCityCode() {
            return cityCode;
        }

        public int getContinueCarFlag() {
            return continueCarFlag;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getEarthType() {
            return earthType;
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

        public long getId() {
            return id;
        }

        public String getLeaderPhone() {
            return leaderPhone;
        }

        public int getNoPayRouteCount() {
            return noPayRouteCount;
        }

        public int getNormalRouteCount() {
            return normalRouteCount;
        }

        public int getOrderState() {
            return orderState;
        }

        public String getOrderType() {
            return orderType;
        }

        public String getProjectAddress() {
            return projectAddress;
        }

        public int getProjectId() {
            return projectId;
        }

        public String getProjectLat() {
            return projectLat;
        }

        public String getProjectLeader() {
            return projectLeader;
        }

        public String getProjectLng() {
            return projectLng;
        }

        public String getProjectName() {
            return projectName;
        }

        public ProjectOrderListVoBean getProjectOrderListVo() {
            return projectOrderListVo;
        }

        public int getScoreFlag() {
            return scoreFlag;
        }

        public List<SiteListBean> getSiteList() {
            return siteList;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getWorkEndClock() {
            return workEndClock;
        }

        public String getWorkStartClock() {
            return workStartClock;
        }

        /**
         * Machine and transport counters for the order: estimated versus received and today's
         * versus total machines, plus order, pay and stop-work states; all ints, 0 when omitted.
         */
        public static class ProjectOrderListVoBean {
            private int estimateMachineCount;
            private int estimateTransportTimes;
            private int orderState;
            private int payFlag;
            private int receivedMachineCount;
            private int stopWorkState;
            private int todayMachineCount;
            private int totalMachineCount;

            public int getEstimateMachineCount() {
                return estimateMachineCount;
            }

            public int getEstimateTransportTimes() {
                return estimateTransportTimes;
            }

            public int getOrderState() {
                return orderState;
            }

            public int getPayFlag() {
                return payFlag;
            }

            public int getReceivedMachineCount() {
                return receivedMachineCount;
            }

            public int getStopWorkState() {
                return stopWorkState;
            }

            public int getTodayMachineCount() {
                return todayMachineCount;
            }

            public int getTotalMachineCount() {
                return totalMachineCount;
            }
        }

        /**
         * One destination site: name, coordinates as strings and three price-related strings,
         * estimatePrice, fixedPrice and estimateMiles, beside an int pricingMode; prices stay
         * text, so sums need parsing.
         */
        public static class SiteListBean {
            private String estimateMiles;
            private String estimatePrice;
            private String fixedPrice;
            /**
             * Site id is int, unlike the long order id.
             */
            private int id;
            private int pricingMode;
            private String siteLat;
            private String siteLng;
            private String siteName;

            public String getEstimateMiles() {
                return estimateMiles;
            }

            public String getEstimatePrice() {
                return estimatePrice;
            }

            public String getFixedPrice() {
                return fixedPrice;
            }

            public int getId() {
                return id;
            }

            public int getPricingMode() {
                return pricingMode;
            }

            public String getSiteLat() {
                return siteLat;
            }

            public String getSiteLng() {
                return siteLng;
            }

            public String getSiteName() {
                return siteName;
            }
        }
    }
}
