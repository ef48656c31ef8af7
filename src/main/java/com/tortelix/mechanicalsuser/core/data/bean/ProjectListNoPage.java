/*
 * Models an unpaged project list: a projectList of id and name pairs, with ids held as long; there
 * is no pageCount, unlike paged responses such as NewOrderInfor.
 */
package com.tortelix.mechanicalsuser.core.data.bean;

import java.util.List;

public class ProjectListNoPage extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ProjectListBean> projectList;

        public List<ProjectListBean> getProjectList() {
            return projectList;
        }

        public static class ProjectListBean {
            private long id;
            private String projectName;

            public long getId() {
                return id;
            }

            public String getProjectName() {
                return projectName;
            }
        }
    }
}
