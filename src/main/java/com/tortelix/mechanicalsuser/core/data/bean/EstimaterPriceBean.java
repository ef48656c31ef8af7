/*
 * Returns one estimated price under data as a String, left unparsed.
 */
package com.tortelix.mechanicalsuser.core.data.bean;

public class EstimaterPriceBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String price;

        public String getPrice() {
            return price;
        }
    }
}
