/*
 * Models the home hot-information response as a list of id and title items; InformationInfoBean's
 * QueryResultBean extends this DataBean to reuse both fields.
 */
package com.tortelix.mechanicalsuser.core.data.bean;

import java.util.List;

public class HomeHotInformationBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String title;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
