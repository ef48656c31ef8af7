/*
 * Here data is the brand list itself, not a DataBean wrapping a queryResult list. Each entry pairs
 * a brand name with an int id.
 */
package com.tortelix.mechanicalsuser.core.data.bean;

import java.util.List;

public class BrandTypeBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String brandName;
        private int id;

        public String getBrandName() {
            return brandName;
        }

        public int getId() {
            return id;
        }
    }
}
