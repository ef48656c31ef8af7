/*
 * Reports a project's progress. It holds paid and to-be-paid amounts as Strings, completed and
 * estimated transport counts as ints, and the project start and end times. Per-route entries hold
 * only a pay status.
 */
package com.tortelix.mechanicalsuser.core.data.bean;

import java.util.List;

public class DailyProgressInfor extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Kept as a String, like paidAmount; nothing here parses it.
         */
        private String bePaidAmount;
        /**
         * Both counts are ints. Comparing completed with estimated, for example 3 of 10, is left
         * to the caller.
         */
        private int completedTransportTimes;
        private int estimateTransportTimes;
        private List<MachineRouteListBean> machineRouteList;
        private String paidAmount;
        private String projectEndTime;
        private String projectStartTime;

        public String getBePaidAmount() {
            return bePaidAmount;
        }

        public int getCompletedTransportTimes() {
            return completedTransportTimes;
        }

        public int getEstimateTransportTimes() {
            return estimateTransportTimes;
        }

        public List<MachineRouteListBean> getMachineRouteList() {
            return machineRouteList;
        }

        public String getPaidAmount() {
            return paidAmount;
        }

        public String getProjectEndTime() {
            return projectEndTime;
        }

        public String getProjectStartTime() {
            return projectStartTime;
        }

        /**
         * DailyRecordBean reuses this type for its datas list.
         */
        public static class MachineRouteListBean {
            private int payStatus;

            public int getPayStatus() {
                return payStatus;
            }
        }
    }
}
