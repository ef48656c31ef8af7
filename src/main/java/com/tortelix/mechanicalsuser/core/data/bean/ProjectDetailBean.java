/*
 * Models a project's detail: id, name, address, leader and phone, start and end dates, a land
 * licence image, and a barcode. The barcode nests a type string and a content object holding the
 * project id and name. DataBean and its nested types are all Serializable, so the whole detail can
 * travel as one serialized object.
 */
package com.tortelix.mechanicalsuser.core.data.bean;

import java.io.Serializable;

public class ProjectDetailBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private BarcodeBean barcode;
        private String endDate;
        private int id;
        private String landLicenseImg;
        private String leaderPhone;
        private String projectAddress;
        private String projectLeader;
        /**
         * projectName is public as well as exposed through getProjectName, so code may read or
         * write it directly.
         */
        public String projectName;
        private String startDate;

        public BarcodeBean getBarcode() {
            return barcode;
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

        public String getLeaderPhone() {
            return leaderPhone;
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

                /**
                 * Only the content's project name can be set; projectId has no setter and keeps
                 * the value given during deserialization, or 0.
                 */
                public void setProjectName(String projectName) {
                    this.projectName = projectName;
                }
            }
        }
    }
}
