/*
 * Nests a site coupon inside data, reached as getData().getSiteCoupon(), with its capacity,
 * couponType, id and siteName. Both inner types are Serializable, so the payload below data can be
 * serialized without the outer bean.
 */
package com.tortelix.mechanicalsuser.core.data.bean;

import java.io.Serializable;

public class ScanSiteAdminBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private SiteCouponBean siteCoupon;

        /**
         * Null until assigned, so check the result before reading coupon fields.
         */
        public SiteCouponBean getSiteCoupon() {
            return siteCoupon;
        }

        public static class SiteCouponBean implements Serializable {
            private int capacity;
            private int couponType;
            private long id;
            private String siteName;

            public int getCapacity() {
                return capacity;
            }

            public int getCouponType() {
                return couponType;
            }

            public long getId() {
                return id;
            }

            public String getSiteName() {
                return siteName;
            }
        }
    }
}
