/*
 * Holds a page of push messages. DataBean has pageCount and a queryResult list whose entries carry
 * content, time, id, a read flag and two template ids, and which sort by id.
 */
package com.tortelix.mechanicalsuser.core.data.bean;

import java.io.Serializable;
import java.util.List;

public class FindMsgBean extends BaseBean {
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

        /**
         * 消息按 id 倒序排列，新消息在前（MessageCache 用 Collections.sort 排序）。
         */
        public static class QueryResultBean implements Serializable, Comparable<QueryResultBean> {
            private String content;
            private String createTime;
            private int id;
            private int readed;
            private int templateId;
            private int templatePid;

            public String getContent() {
                return content;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getId() {
                return id;
            }

            public int getReaded() {
                return readed;
            }

            public int getTemplateId() {
                return templateId;
            }

            public int getTemplatePid() {
                return templatePid;
            }

            /**
             * Comparing other.id to this id reverses the natural order. For ids 3 and 7,
             * compare(7, 3) returns 1, so 3 sorts after 7; equal ids return 0.
             */
            @Override
            public int compareTo(QueryResultBean other) {
                // Integer.compare avoids the overflow that subtracting two ids could cause.
                return Integer.compare(other.id, id);
            }
        }
    }
}
