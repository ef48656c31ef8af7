/*
 * Models coupon issuing data: how many coupons remain (surplusCount) and how many were used today,
 * plus a paged machine list. Each machine row gives its card number, pairing time, and int codes
 * for coupon flag and coupon type.
 */
package com.tortelix.mechanicalsuser.core.data.bean;

import java.util.List;

public class ProvideCouponInfor extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private MachineListBean machineList;
        /**
         * surplusCount and todayUsedCount are independent counts; nothing here updates one when
         * the other changes.
         */
        private int surplusCount;
        private int todayUsedCount;

        public MachineListBean getMachineList() {
            return machineList;
        }

        public int getSurplusCount() {
            return surplusCount;
        }

        public int getTodayUsedCount() {
            return todayUsedCount;
        }

        public static class MachineListBean {
            /**
             * pageCount describes the machine list only, not the counts above it.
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
                private int couponFlag;
                private int couponType;
                private String machineCardNo;
                /**
                 * pairTime stays a string, so ordering by it depends on its text format.
                 */
                private String pairTime;

                public int getCouponFlag() {
                    return couponFlag;
                }

                public int getCouponType() {
                    return couponType;
                }

                public String getMachineCardNo() {
                    return machineCardNo;
                }

                public String getPairTime() {
                    return pairTime;
                }
            }
        }
    }
}
