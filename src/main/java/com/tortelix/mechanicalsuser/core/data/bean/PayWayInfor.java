/*
 * Response wrapping a payWays list whose element type PayWaysBean declares no fields, so its
 * elements carry no data.
 */
package com.tortelix.mechanicalsuser.core.data.bean;

import java.util.List;

public class PayWayInfor extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<PayWaysBean> payWays;

        public List<PayWaysBean> getPayWays() {
            return payWays;
        }

        public static class PayWaysBean {
        }
    }
}
