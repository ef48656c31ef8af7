/*
 * Read-only response model for a paged list of voucher orders: data holds totals plus
 * siteOrderList, which carries pageCount and one QueryResultBean per order on the page. Each order
 * lists its coupon lines in siteCouponOrderList, where a line names its coupon type by number
 * instead of being sorted into separate good and bad lists as in VouchersOrderDetailBean.
 */
package com.tortelix.mechanicalsuser.core.data.bean.activity;

import com.tortelix.mechanicalsuser.core.data.bean.BaseBean;

import java.util.List;

public class VouchersOrderListBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private SiteOrderListBean siteOrderList;
        private int totalCouponCount;
        /**
         * Kept as a string like the per-order amounts, so it must be parsed before any sum or
         * comparison.
         */
        private String totalPayMoney;

        public SiteOrderListBean getSiteOrderList() {
            return siteOrderList;
        }

        public int getTotalCouponCount() {
            return totalCouponCount;
        }

        public String getTotalPayMoney() {
            return totalPayMoney;
        }

        public static class SiteOrderListBean {
            /**
             * pageCount is taken as sent, and nothing here checks it against the size of
             * queryResult.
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
                private String createTime;
                private long id;
                private int orderFlag;
                private String realAmount;
                /**
                 * Here a real list of lines; this nested SiteCouponOrderListBean is a different
                 * class from the one with the same simple name in VouchersOrderDetailBean, so
                 * imports must name it through its outer classes.
                 */
                private List<SiteCouponOrderListBean> siteCouponOrderList;
                private String totalAmount;

                public String getCreateTime() {
                    return createTime;
                }

                public long getId() {
                    return id;
                }

                public int getOrderFlag() {
                    return orderFlag;
                }

                public String getRealAmount() {
                    return realAmount;
                }

                public List<SiteCouponOrderListBean> getSiteCouponOrderList() {
                    return siteCouponOrderList;
                }

                public String getTotalAmount() {
                    return totalAmount;
                }

                public static class SiteCouponOrderListBean {
                    private int couponType;
                    private int num;
                    private int realNum;

                    public int getCouponType() {
                        return couponType;
                    }

                    public int getNum() {
                        return num;
                    }

                    public int getRealNum() {
                        return realNum;
                    }
                }
            }
        }
    }
}
