package com.tortelix.mechanicalsuser.core.data.bean.activity;

import com.tortelix.mechanicalsuser.core.data.bean.BaseBean;

import java.io.Serializable;

public class ProjectListInfo extends BaseBean {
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

            public BarcodeBean getBarcode() {
                return barcode;
            }

            public static class BarcodeBean implements Serializable {
                private ContentBean content;

                public ContentBean getContent() {
                    return content;
                }

                public static class ContentBean implements Serializable {
                    private int projectId;

                    public int getProjectId() {
                        return projectId;
                    }
                }
            }
        }
    }
}
