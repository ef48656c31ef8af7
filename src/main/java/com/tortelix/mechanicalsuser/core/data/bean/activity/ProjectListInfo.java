/*
 * Defines Result, the row type that NewProjectListInfo's QueryResultBean extends. It adds to
 * ProjectDetailBean.DataBean a check flag, area, dates, id, workState and location fields.
 */
package com.tortelix.mechanicalsuser.core.data.bean.activity;

import com.tortelix.mechanicalsuser.core.data.bean.ProjectDetailBean;

/**
 * The answer of getProjectInfo, which ProjectListViewModel.loadProjectInfo hands on as a
 * NewProjectListInfo: the same paged project list.
 */
public class ProjectListInfo extends NewProjectListInfo {
    /**
     * Inside this class, this type hides NewProjectListInfo.DataBean by name, yet the inherited
     * getData still returns that type; this one only hosts Result.
     */
    public static class DataBean {
        public static class Result extends ProjectDetailBean.DataBean {
            public boolean isChecked;
            public String projectArea;
            public String projectEndTime;
            public String projectId;
            public String projectStartTime;
            public int workState;
            /**
             * Unlike the public fields above, cityCode and the string coordinates are private and
             * read-only through getters.
             */
            private int cityCode;
            private String latitude;
            private String longitude;

            public int getCityCode() {
                return cityCode;
            }

            public String getLatitude() {
                return latitude;
            }

            public String getLongitude() {
                return longitude;
            }
        }
    }
}
