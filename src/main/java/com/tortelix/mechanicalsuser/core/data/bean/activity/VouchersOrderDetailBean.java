/*
 * Read-only response model for one voucher order: data leads to siteOrderDetail, whose fields
 * describe the order and whose siteCouponOrderList splits the bought coupons into badSoil and
 * goodSoil lists. No member has a setter, so every value comes from whatever fills the fields
 * directly. Any object or list absent from the input stays null, so callers should check each
 * level before reading further down.
 */
package com.tortelix.mechanicalsuser.core.data.bean.activity;

import com.tortelix.mechanicalsuser.core.data.bean.BaseBean;

import java.util.List;

public class VouchersOrderDetailBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private SiteOrderDetailBean siteOrderDetail;

        public SiteOrderDetailBean getSiteOrderDetail() {
            return siteOrderDetail;
        }

        public static class SiteOrderDetailBean {
            private String bankAccountCode;
            private String bankAccountName;
            private String createTime;
            private String giveOutTime;
            private int orderFlag;
            private long orderId;
            private String phone;
            /**
             * The money amounts here are kept as strings, so any arithmetic needs an explicit
             * parse first, and a value that does not parse fails at that point rather than here.
             */
            private String realAmount;
            private String shoulder;
            /**
             * A single object, not a list, despite its name; the two lists inside it carry the
             * actual coupon lines.
             */
            private SiteCouponOrderListBean siteCouponOrderList;
            private int siteId;
            private String totalAmount;

            public String getBankAccountCode() {
                return bankAccountCode;
            }

            public String getBankAccountName() {
                return bankAccountName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getGiveOutTime() {
                return giveOutTime;
            }

            public int getOrderFlag() {
                return orderFlag;
            }

            public long getOrderId() {
                return orderId;
            }

            public String getPhone() {
                return phone;
            }

            public String getRealAmount() {
                return realAmount;
            }

            public String getShoulder() {
                return shoulder;
            }

            public SiteCouponOrderListBean getSiteCouponOrderList() {
                return siteCouponOrderList;
            }

            public int getSiteId() {
                return siteId;
            }

            public String getTotalAmount() {
                return totalAmount;
            }

            public static class SiteCouponOrderListBean {
                /**
                 * Either list stays null, not empty, when the input has no such entries.
                 */
                private List<BadSoilBean> badSoil;
                private List<GoodSoilBean> goodSoil;

                public List<BadSoilBean> getBadSoil() {
                    return badSoil;
                }

                public List<GoodSoilBean> getGoodSoil() {
                    return goodSoil;
                }

                /**
                 * Has the same four fields as GoodSoilBean but is a separate type, so the two
                 * lists cannot hold each other's entries, and code handling both must treat each
                 * type on its own.
                 */
                public static class BadSoilBean {
                    private int capacity;
                    /**
                     * num and realNum are two separate counts for the same coupon line, and
                     * nothing here relates one to the other.
                     */
                    private int num;
                    private String price;
                    private int realNum;

                    public int getCapacity() {
                        return capacity;
                    }

                    public int getNum() {
                        return num;
                    }

                    public String getPrice() {
                        return price;
                    }

                    public int getRealNum() {
                        return realNum;
                    }
                }

                public static class GoodSoilBean {
                    private int capacity;
                    private int num;
                    private String price;
                    private int realNum;

                    public int getCapacity() {
                        return capacity;
                    }

                    public int getNum() {
                        return num;
                    }

                    public String getPrice() {
                        return price;
                    }

                    public int getRealNum() {
                        return realNum;
                    }
                }
            }
        }
    }
}
