/*
 * Holds one page of order summaries that carry abnormal counts: the bean wraps a DataEntity with a
 * next-page flag and a list of AbnormalOrderListEntity rows. Both nested classes are non-static
 * inner classes, so they are created only through an enclosing instance. Each row keeps its fields
 * private, and the accessors return them unchanged.
 */
package com.tortelix.mechanicalsuser.core.data.bean;

import java.util.List;

public class HomeLeassGetExceptOrderBean extends BaseBean{

    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public DataEntity getData() {
        return data;
    }

    public class DataEntity {

        /**
         * An int flag stored as given and 0 when unset; its meaning is not defined here.
         */
        private int hasNextPage;
        /**
         * Returned as the same list object, so changes by callers are visible through the bean.
         */
        private List<AbnormalOrderListEntity> abnormalOrderList;

        public void setHasNextPage(int hasNextPage) {
            this.hasNextPage = hasNextPage;
        }

        public void setAbnormalOrderList(List<AbnormalOrderListEntity> abnormalOrderList) {
            this.abnormalOrderList = abnormalOrderList;
        }

        public int getHasNextPage() {
            return hasNextPage;
        }

        public List<AbnormalOrderListEntity> getAbnormalOrderList() {
            return abnormalOrderList;
        }

        public class AbnormalOrderListEntity {

            private String orderId;
            /**
             * carTimes, completeCount and abnormalCount are independent ints; nothing ties
             * completeCount or abnormalCount to carTimes, and all default to 0.
             */
            private int carTimes;
            private int completeCount;
            private  int accountMethod;  //计量方式

            public int getAccountMethod() {
                return accountMethod;
            }

            public void setAccountMethod(int accountMethod) {
                this.accountMethod = accountMethod;
            }

            private int abnormalCount;
            private String projectName;
            /**
             * Dates are kept as text; the class neither parses them nor checks that startDate
             * comes before endDate.
             */
            private String startDate;
            private String endDate;

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public void setCarTimes(int carTimes) {
                this.carTimes = carTimes;
            }

            public void setCompleteCount(int completeCount) {
                this.completeCount = completeCount;
            }

            public void setProjectName(String projectName) {
                this.projectName = projectName;
            }

            public void setAbnormalCount(int abnormalCount) {
                this.abnormalCount = abnormalCount;
            }

            public String getOrderId() {
                return orderId;
            }

            public int getCarTimes() {
                return carTimes;
            }

            public int getCompleteCount() {
                return completeCount;
            }

            public String getProjectName() {
                return projectName;
            }

            public int getAbnormalCount() {
                return abnormalCount;
            }

            /**
             * The startDate and endDate accessors sit apart from the rest but behave the same way,
             * returning and storing the field directly.
             */
            public String getStartDate() {
                return startDate;
            }
            public void setStartDate(String startDate) {
                this.startDate = startDate;
            }


            public String getEndDate() {
                return endDate;
            }

            public void setEndDate(String endDate) {
                this.endDate = endDate;
            }
        }
    }

}
