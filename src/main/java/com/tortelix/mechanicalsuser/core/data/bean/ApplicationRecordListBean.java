/*
 * Holds one page of application records. DataBean pairs a pageCount with the queryResult list, and
 * each entry carries a reason, state, time, id, machine card number, image, owner and project
 * name.
 */
package com.tortelix.mechanicalsuser.core.data.bean;

import java.util.List;

public class ApplicationRecordListBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Read alongside queryResult when paging; when unset it reads as 0.
         */
        private int pageCount;
        private List<QueryResultBean> queryResult;

        public int getPageCount() {
            return pageCount;
        }

        public List<QueryResultBean> getQueryResult() {
            return queryResult;
        }

        /**
         * Has the four fields of the detail bean's record plus state, creation time, machine image
         * and project name. The two types are not related by inheritance.
         */
        public static class QueryResultBean {
            private String applyReason;
            private int applyState;
            private String createTime;
            private int id;
            private String machineCardNo;
            private String machineImg;
            private String ownerName;
            private String projectName;

            public String getApplyReason() {
                return applyReason;
            }

            public int getApplyState() {
                return applyState;
            }

            /**
             * Kept as a String and not parsed here.
             */
            public String getCreateTime() {
                return createTime;
            }

            public int getId() {
                return id;
            }

            public String getMachineCardNo() {
                return machineCardNo;
            }

            public String getMachineImg() {
                return machineImg;
            }

            public String getOwnerName() {
                return ownerName;
            }

            public String getProjectName() {
                return projectName;
            }
        }
    }
}
