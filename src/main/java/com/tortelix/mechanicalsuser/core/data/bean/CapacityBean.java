/*
 * Holds a list of capacity values under data.queryResult. Each entry wraps a single int, read as
 * getData().getQueryResult().get(i).getCapacity().
 */
package com.tortelix.mechanicalsuser.core.data.bean;

import java.util.List;

public class CapacityBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<QueryResultBean> queryResult;

        public List<QueryResultBean> getQueryResult() {
            return queryResult;
        }

        public static class QueryResultBean {
            /**
             * The only field; an entry without it reads as 0.
             */
            private int capacity;

            public int getCapacity() {
                return capacity;
            }
        }
    }
}
