/*
 * Nests DataBean.ListBean rows with abnormalType, orderId, projectName, waitPayPrice and time. No
 * field here holds a DataBean or a list of them.
 */
package com.tortelix.mechanicalsuser.core.data.bean;

public class ScheduleListBean extends BaseBean {
    public static class DataBean {
        public static class ListBean {
            private int abnormalType;
            private long orderId;
            private String projectName;
            private String waitPayPrice;
            private String time;

            public int getAbnormalType() {
                return abnormalType;
            }

            public long getOrderId() {
                return orderId;
            }

            public String getProjectName() {
                return projectName;
            }

            public String getWaitPayPrice() {
                return waitPayPrice;
            }

            /**
             * Reads the time field; callers must call time(), because no getTime accessor exists.
             */
            public String time() {
                return time;
            }
        }
    }
}
