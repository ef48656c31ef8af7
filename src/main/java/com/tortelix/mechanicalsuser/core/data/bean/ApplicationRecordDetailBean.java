/*
 * Wraps a single apply-quit record one level below data, under the field jxcOwnerApplyQuit, rather
 * than placing it directly in DataBean.
 */
package com.tortelix.mechanicalsuser.core.data.bean;

public class ApplicationRecordDetailBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private QueryResultBean jxcOwnerApplyQuit;

        public QueryResultBean getJxcOwnerApplyQuit() {
            return jxcOwnerApplyQuit;
        }

        /**
         * This is a separate class from ApplicationRecordListBean.DataBean.QueryResultBean despite
         * the same simple name. It has only the reason, id, card number and owner name.
         */
        public static class QueryResultBean {
            private String applyReason;
            private int id;
            private String machineCardNo;
            private String ownerName;

            public String getApplyReason() {
                return applyReason;
            }

            public int getId() {
                return id;
            }

            public String getMachineCardNo() {
                return machineCardNo;
            }

            public String getOwnerName() {
                return ownerName;
            }
        }
    }
}
