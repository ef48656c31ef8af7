/*
 * One page of scanning records. data holds pageCount and a list of QueryResultBean rows. Each row
 * gives abnormalCauses, abnormalImg, abnormalType, capacity, couponType, id and machineCardNo, all
 * read-only through getters.
 */
package com.tortelix.mechanicalsuser.core.data.bean;

import java.util.List;

public class ScanningRecordListBean extends BaseBean {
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
         * Inside this file the nested type hides the top-level QueryResultBean of the same
         * package. getQueryResult therefore returns these read-only rows, not that Serializable
         * class with setters.
         */
        public static class QueryResultBean {
            private String abnormalCauses;
            private String abnormalImg;
            private int abnormalType;
            private int capacity;
            private int couponType;
            private long id;
            private String machineCardNo;

            public String getAbnormalCauses() {
                return abnormalCauses;
            }

            public String getAbnormalImg() {
                return abnormalImg;
            }

            public int getAbnormalType() {
                return abnormalType;
            }

            public int getCapacity() {
                return capacity;
            }

            public int getCouponType() {
                return couponType;
            }

            public long getId() {
                return id;
            }

            public String getMachineCardNo() {
                return machineCardNo;
            }
        }
    }
}
