/*
 * One page of projects: data gives pageCount and QueryResultBean rows. The rows' fields all come
 * from ProjectListInfo.DataBean.Result and, through it, from ProjectDetailBean.DataBean.
 */
package com.tortelix.mechanicalsuser.core.data.bean.activity;

import com.tortelix.mechanicalsuser.core.data.bean.BaseBean;

import java.util.List;

public class NewProjectListInfo extends BaseBean {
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

        /**
         * Each returned row can be used wherever a Result is expected.
         */
        public List<QueryResultBean> getQueryResult() {
            return queryResult;
        }

        /**
         * The same project as ProjectListInfo.DataBean.Result, which holds its fields: the project
         * list shows these rows and hands them on as either type.
         */
        public static class QueryResultBean extends ProjectListInfo.DataBean.Result {
        }
    }
}
