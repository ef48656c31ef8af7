/*
 * Wraps data whose queryResult list holds SearchStoreItemBean shop entries, reached through
 * getData().getQueryResult().
 */
package com.tortelix.mechanicalsuser.core.data.bean;

import java.util.List;

public class SearchShopsListBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<SearchStoreItemBean> queryResult;

        public List<SearchStoreItemBean> getQueryResult() {
            return queryResult;
        }
    }
}
