/*
 * Models a paged information list: pageCount plus a queryResult list whose items inherit id and
 * title from HomeHotInformationBean.DataBean; MyCollectionBean reuses the same item type for
 * collected information.
 */
package com.tortelix.mechanicalsuser.core.data.bean;

import java.util.List;

public class InformationInfoBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int pageCount;
        private List<QueryResultBean> queryResult;

        public int getPageCount() {
            return pageCount;
        }

        public List<QueryResultBean> getQueryResult() {
            return queryResult;
        }

        public static class QueryResultBean extends HomeHotInformationBean.DataBean {
        }
    }
}
