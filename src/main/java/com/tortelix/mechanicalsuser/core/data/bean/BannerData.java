/*
 * Holds banner entries under data.queryResult. Each entry is an image address, a link address and
 * a title, all Strings.
 */
package com.tortelix.mechanicalsuser.core.data.bean;

import java.util.List;

public class BannerData extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<QueryResultBean> queryResult;

        public List<QueryResultBean> getQueryResult() {
            return queryResult;
        }

        /**
         * Each field defaults to null when absent, so an entry can have an image with no link.
         */
        public static class QueryResultBean {
            private String imgUrl;
            private String linkUrl;
            private String title;

            public String getImgUrl() {
                return imgUrl;
            }

            public String getLinkUrl() {
                return linkUrl;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
