/*
 * One page of managers. Its wrapper type is named Data rather than DataBean, and it holds
 * pageCount, pageNo and a list of DataBean rows. Each row carries tenManagerId as a long, plus
 * tenantryUserName, phone and projectName as strings. Every value is read-only through getters.
 */
package com.tortelix.mechanicalsuser.core.data.bean.activity;

import com.tortelix.mechanicalsuser.core.data.bean.BaseBean;

import java.util.List;

public class ManagerListInfo extends BaseBean {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private int pageCount;
        private int pageNo;
        private List<DataBean> queryResult;

        public int getPageCount() {
            return pageCount;
        }

        public int getPageNo() {
            return pageNo;
        }

        public List<DataBean> getQueryResult() {
            return queryResult;
        }

        public static class DataBean {
            private long tenManagerId;
            private String tenantryUserName;
            private String phone;
            private String projectName;

            public long getTenManagerId() {
                return tenManagerId;
            }

            public String getTenantryUserName() {
                return tenantryUserName;
            }

            public String getPhone() {
                return phone;
            }

            public String getProjectName() {
                return projectName;
            }
        }
    }
}
