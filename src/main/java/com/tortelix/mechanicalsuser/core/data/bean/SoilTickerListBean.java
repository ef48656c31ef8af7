/*
 * A soil ticket summary with one page of tickets. data holds totalNum, a list of CapacityListBean
 * entries that pair a capacity with a num, and a SiteCouponListBean page. That page has its own
 * pageCount and QueryResultBean rows, each giving capacity, couponFlag, id and machineCardNo.
 */
package com.tortelix.mechanicalsuser.core.data.bean;

import java.util.List;

public class SoilTickerListBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<CapacityListBean> capacityList;
        private SiteCouponListBean siteCouponList;
        private int totalNum;

        public List<CapacityListBean> getCapacityList() {
            return capacityList;
        }

        public SiteCouponListBean getSiteCouponList() {
            return siteCouponList;
        }

        /**
         * Kept apart from capacityList, and nothing here checks that totalNum matches the sum of
         * the num values.
         */
        public int getTotalNum() {
            return totalNum;
        }

        public static class CapacityListBean {
            private int capacity;
            private int num;

            public int getCapacity() {
                return capacity;
            }

            public int getNum() {
                return num;
            }
        }

        public static class SiteCouponListBean {
            private int pageCount;
            private List<QueryResultBean> queryResult;

            public int getPageCount() {
                return pageCount;
            }

            public List<QueryResultBean> getQueryResult() {
                return queryResult;
            }

            /**
             * This nested QueryResultBean hides the top-level class of that name within
             * SiteCouponListBean, so getQueryResult returns these rows and not that class.
             */
            public static class QueryResultBean {
                private int capacity;
                private int couponFlag;
                private long id;
                private String machineCardNo;

                public int getCapacity() {
                    return capacity;
                }

                public int getCouponFlag() {
                    return couponFlag;
                }

                public long getId() {
                    return id;
                }

                public String getMachineCardNo() {
                    return machineCardNo;
                }
            }
        }
    }
}
