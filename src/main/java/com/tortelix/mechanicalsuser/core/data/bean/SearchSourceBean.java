/*
 * One page of source search results: data gives pageCount and a list of NewMechanicalBean entries,
 * both read through getters.
 */
package com.tortelix.mechanicalsuser.core.data.bean;

import java.util.List;

public class SearchSourceBean extends BaseBean {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private int pageCount;
        private List<NewMechanicalBean> queryResult;

        public int getPageCount() {
            return pageCount;
        }

        public List<NewMechanicalBean> getQueryResult() {
            return queryResult;
        }
    }
}
