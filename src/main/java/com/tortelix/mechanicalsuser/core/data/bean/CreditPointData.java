/*
 * Pages through credit point records. DataBean has pageCount and a queryResult list, and each
 * entry is a creation time, an int score and a template title.
 */
package com.tortelix.mechanicalsuser.core.data.bean;

import java.util.List;

public class CreditPointData extends BaseBean {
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

        public static class QueryResultBean {
            private String createTime;
            /**
             * Stored as an int, unlike the String amounts in other beans, and not range-checked.
             */
            private int score;
            private String templateTitle;

            public String getCreateTime() {
                return createTime;
            }

            public int getScore() {
                return score;
            }

            public String getTemplateTitle() {
                return templateTitle;
            }
        }
    }
}
