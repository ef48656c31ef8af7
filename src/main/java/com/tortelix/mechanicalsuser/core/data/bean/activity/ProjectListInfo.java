package com.tortelix.mechanicalsuser.core.data.bean.activity;

import java.io.Serializable;

/**
 * The answer of getProjectInfo, which ProjectListViewModel.loadProjectInfo hands on as a
 * NewProjectListInfo: the same paged project list.
 */
public class ProjectListInfo extends NewProjectListInfo {
    public static class DataBean {
        public static class Result implements Serializable {
            public boolean isChecked;
            public String projectArea;
            public String projectEndTime;
            public String projectId;
            public String projectName;
            public String projectStartTime;
            public int workState;
            private BarcodeBean barcode;
            private int cityCode;
            private String endDate;
            private int id;
            private String landLicenseImg;
            private String latitude;
            private String leaderPhone;
            private String longitude;
            private String projectAddress;
            private String projectLeader;
            private String startDate;

            public BarcodeBean getBarcode() {
                return barcode;
            }

            public int getCityCode() {
                return cityCode;
            }

            public String getEndDate() {
                return endDate;
            }

            public int getId() {
                return id;
            }

            public String getLandLicenseImg() {
                return landLicenseImg;
            }

            public String getLatitude() {
                return latitude;
            }

            public String getLeaderPhone() {
                return leaderPhone;
            }

            public String getLongitude() {
                return longitude;
            }

            public String getProjectAddress() {
                return projectAddress;
            }

            public String getProjectLeader() {
                return projectLeader;
            }

            public String getProjectName() {
                return projectName;
            }

            public String getStartDate() {
                return startDate;
            }

            public static class BarcodeBean implements Serializable {
                private String type;
                private ContentBean content;

                public ContentBean getContent() {
                    return content;
                }

                public static class ContentBean implements Serializable {
                    private int projectId;
                    private String projectName;

                    public int getProjectId() {
                        return projectId;
                    }

                    public void setProjectName(String projectName) {
                        this.projectName = projectName;
                    }
                }
            }
        }
    }
}
