package com.tortelix.mechanicalsuser.core.data.bean.activity;

import com.tortelix.mechanicalsuser.core.data.bean.BaseBean;

import java.io.Serializable;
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

        public List<QueryResultBean> getQueryResult() {
            return queryResult;
        }

        public static class QueryResultBean implements Serializable {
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
            private String projectName;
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

                    public void setProjectName(String projectName) {
                        this.projectName = projectName;
                    }
                }
            }
        }
    }
}
