/*
 * Wraps a DataEntity that holds a QR code string, three totals and a list of lists of
 * OrderListEntity rows. Beside DataEntity sits a separate inner QrCodeEntity, which has a type and
 * a nested ContentEntity carrying a project id and name. All nested classes are non-static inner
 * classes, so each instance needs an enclosing one. Every accessor only stores or returns a value.
 */
package com.tortelix.mechanicalsuser.core.data.bean;

import java.util.List;

public class HomeLeaseeBean extends  BaseBean {

    /**
     * Null until setData is called; getData returns the stored reference unchanged.
     */
    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public DataEntity getData() {
        return data;
    }

    public class DataEntity {

        /**
         * A plain String; this class never turns it into the QrCodeEntity structure below, so any
         * such conversion is left to callers.
         */
        private String qrCode;
        /**
         * The three totals are ints that read 0 when unset and are not derived from orderList, so
         * they can differ from counts of its rows.
         */
        private int totalAbnormalCount;
        /**
         * A list whose elements are themselves lists, so rows are reached in two steps, for
         * example getOrderList().get(0).get(1) for the second row of the first group; either level
         * may be null or empty.
         */
        private List<List<OrderListEntity>> orderList;
        private int totalNoPayCount;
        private int totalOrderCount;

        public void setQrCode(String qrCode) {
            this.qrCode = qrCode;
        }

        public void setTotalAbnormalCount(int totalAbnormalCount) {
            this.totalAbnormalCount = totalAbnormalCount;
        }

        public void setOrderList(List<List<OrderListEntity>> orderList) {
            this.orderList = orderList;
        }

        public void setTotalNoPayCount(int totalNoPayCount) {
            this.totalNoPayCount = totalNoPayCount;
        }

        public void setTotalOrderCount(int totalOrderCount) {
            this.totalOrderCount = totalOrderCount;
        }

        public String getQrCode() {
            return qrCode;
        }

        public int getTotalAbnormalCount() {
            return totalAbnormalCount;
        }

        public List<List<OrderListEntity>> getOrderList() {
            return orderList;
        }

        public int getTotalNoPayCount() {
            return totalNoPayCount;
        }

        public int getTotalOrderCount() {
            return totalOrderCount;
        }

        /**
         * Inner class of DataEntity; fields and accessors are interleaved, but every field has its
         * own get/set pair.
         */
        public class OrderListEntity {

            private String orderId;
            private int projectId;
            private String projectName;
            /**
             * totalComplete and todayComplete, like carCount and todayCarCount, are stored
             * separately; nothing here checks that today's value stays within the total.
             */
            private int totalComplete;
            private int todayComplete;
            private int orderState;
            private String projectArea;
            /**
             * carCount, carTimes and receiveCarCount are separate ints with no relation enforced
             * between them.
             */
            private int carCount;
            private int carTimes;

            public String getProjectArea() {
                return projectArea;
            }

            public void setProjectArea(String projectArea) {
                this.projectArea = projectArea;
            }

            public int getReceiveCarCount() {
                return receiveCarCount;
            }

            public void setReceiveCarCount(int receiveCarCount) {
                this.receiveCarCount = receiveCarCount;
            }

            /**
             * Declared below its accessors, which still refer to it; its placement inside the
             * class has no effect.
             */
            private int receiveCarCount;//总接车数

            public void setTodayCarCount(int todayCarCount) {
                this.todayCarCount = todayCarCount;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public void setTotalComplete(int totalComplete) {
                this.totalComplete = totalComplete;
            }

            public void setCarCount(int carCount) {
                this.carCount = carCount;
            }

            public void setCarTimes(int carTimes) {
                this.carTimes = carTimes;
            }

            private int todayCarCount;

            public void setProjectName(String projectName) {
                this.projectName = projectName;
            }

            public void setProjectId(int projectId) {
                this.projectId = projectId;
            }

            public void setTodayComplete(int todayComplete) {
                this.todayComplete = todayComplete;
            }

            public void setOrderState(int orderState) {
                this.orderState = orderState;
            }

            public int getTodayCarCount() {
                return todayCarCount;
            }

            public String getOrderId() {
                return orderId;
            }

            public int getTotalComplete() {
                return totalComplete;
            }

            public int getCarCount() {
                return carCount;
            }

            public int getCarTimes() {
                return carTimes;
            }

            public String getProjectName() {
                return projectName;
            }

            public int getProjectId() {
                return projectId;
            }

            public int getTodayComplete() {
                return todayComplete;
            }

            public int getOrderState() {
                return orderState;
            }
        }
    }

    /**
     * Inner class of HomeLeaseeBean itself, not of DataEntity, so creating it needs a
     * HomeLeaseeBean instance.
     */
    public class QrCodeEntity {

        /**
         * A free-form string; the class assigns no meaning to any particular value.
         */
        private String type;
        private ContentEntity content;

        public void setType(String type) {
            this.type = type;
        }

        public void setContent(ContentEntity content) {
            this.content = content;
        }

        public String getType() {
            return type;
        }

        public ContentEntity getContent() {
            return content;
        }

        /**
         * Nested one level deeper, so a ContentEntity needs a QrCodeEntity instance; it repeats
         * projectId and projectName with the same types as OrderListEntity.
         */
        public class ContentEntity {

            private int projectId;
            private String projectName;

            public void setProjectName(String projectName) {
                this.projectName = projectName;
            }

            public void setProjectId(int projectId) {
                this.projectId = projectId;
            }

            public String getProjectName() {
                return projectName;
            }

            public int getProjectId() {
                return projectId;
            }
        }
    }
}
