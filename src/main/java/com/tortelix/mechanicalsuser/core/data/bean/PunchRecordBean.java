/*
 * Holds one page of punch records: a private DataBean behind getData and setData. DataBean carries
 * an int page flag, a long id for the page's last entry and a list of MachineRouteListBean rows.
 * Each row holds a card number and the punch date and time as separate strings. Every accessor
 * just stores or returns its field.
 */
package com.tortelix.mechanicalsuser.core.data.bean;

import java.util.List;

public class PunchRecordBean extends BaseBean {


    /**
     * data : {"hasNextPage":0,"lastPageLastId":0,"machineRouteList":[{"cardNo":"4A900500CAB4","punchDate":"2019-03-26","punchTime":"10:19"},{"cardNo":"18800363C46E","punchDate":"2019-03-26","punchTime":"11:01"}]}
     */

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * hasNextPage : 0
         * lastPageLastId : 0
         * machineRouteList : [{"cardNo":"4A900500CAB4","punchDate":"2019-03-26","punchTime":"10:19"},{"cardNo":"18800363C46E","punchDate":"2019-03-26","punchTime":"11:01"}]
         */

        private int hasNextPage;
        /**
         * lastPageLastId is a long, so ids beyond the int range still fit; the sample carries 0,
         * the same as an unset value.
         */
        private long lastPageLastId;
        /**
         * Null until set; the sample shows two rows, neither with a routeId.
         */
        private List<MachineRouteListBean> machineRouteList;

        public int getHasNextPage() {
            return hasNextPage;
        }

        public void setHasNextPage(int hasNextPage) {
            this.hasNextPage = hasNextPage;
        }

        public long getLastPageLastId() {
            return lastPageLastId;
        }

        public void setLastPageLastId(long lastPageLastId) {
            this.lastPageLastId = lastPageLastId;
        }

        public List<MachineRouteListBean> getMachineRouteList() {
            return machineRouteList;
        }

        public void setMachineRouteList(List<MachineRouteListBean> machineRouteList) {
            this.machineRouteList = machineRouteList;
        }

        public static class MachineRouteListBean {
            /**
             * cardNo : 4A900500CAB4
             * punchDate : 2019-03-26
             * punchTime : 10:19
             */

            private long routeId;
            /**
             * Rows without a routeId keep it at 0, while cardNo, punchDate and punchTime stay null
             * when absent.
             */
            private String cardNo;
            private String punchDate;
            /**
             * punchDate and punchTime are kept apart as text ("yyyy-MM-dd" and "HH:mm" in the
             * sample), so combining or sorting them needs parsing by the caller.
             */
            private String punchTime;

            public long getRouteId() {
                return routeId;
            }

            public void setRouteId(long routeId) {
                this.routeId = routeId;
            }

            public String getPunchTime() {
                return punchTime;
            }

            public void setPunchTime(String punchTime) {
                this.punchTime = punchTime;
            }

            public String getCardNo() {
                return cardNo;
            }

            public void setCardNo(String cardNo) {
                this.cardNo = cardNo;
            }

            public String getPunchDate() {
                return punchDate;
            }

            public void setPunchDate(String punchDate) {
                this.punchDate = punchDate;
            }
        }
    }
}
