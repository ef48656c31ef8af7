/*
 * Wraps data with a single long orderId, read through getData().getOrderId(); it reads 0 until
 * assigned.
 */
package com.tortelix.mechanicalsuser.core.data.bean.activity;

import com.tortelix.mechanicalsuser.core.data.bean.BaseBean;

public class AddSiteOderBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private long orderId;

        public long getOrderId() {
            return orderId;
        }
    }
}
