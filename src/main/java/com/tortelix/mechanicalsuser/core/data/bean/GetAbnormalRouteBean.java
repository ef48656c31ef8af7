/*
 * Holds one page of route records: the bean wraps a DataEntity, which carries a next-page flag and
 * a list of DataListEntity rows. Both nested classes are inner (non-static) classes, so each
 * instance is tied to an enclosing instance and must be created through one, as in outer.new
 * DataEntity(). Every row field is text except payState, and none of the accessors validate or
 * convert values.
 */
package com.tortelix.mechanicalsuser.core.data.bean;

import java.io.Serializable;
import java.util.List;

public class GetAbnormalRouteBean extends  BaseBean implements Serializable{

    /**
     * Null until setData is called; getData returns the stored reference, which is null if setData
     * never ran.
     */
    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public DataEntity getData() {
        return data;
    }

    /**
     * Non-static inner class: constructing it needs a GetAbnormalRouteBean instance, and it keeps
     * a reference to that instance, which is serialized along with it.
     */
    public class DataEntity implements Serializable {

        /**
         * An int flag rather than a boolean; this class gives its values no meaning and returns
         * whatever was stored.
         */
        private int hasNextPage;
        /**
         * Returned as the same list object, not a copy, so changes a caller makes show up here;
         * null if never set.
         */
        private List<DataListEntity> dataList;

        public void setHasNextPage(int hasNextPage) {
            this.hasNextPage = hasNextPage;
        }

        public void setDataList(List<DataListEntity> dataList) {
            this.dataList = dataList;
        }

        public int getHasNextPage() {
            return hasNextPage;
        }

        public List<DataListEntity> getDataList() {
            return dataList;
        }

        /**
         * Also an inner class, so each row needs a DataEntity instance to be created.
         */
        public class DataListEntity implements Serializable {

            /**
             * Ids, amounts, mileage and times are all strings, so sorting or summing them needs
             * parsing by the caller.
             */
            private String abnormalType;
            /**
             * button and payButton are both plain strings here; the class attaches no behaviour to
             * either.
             */
            private String button;
            private String carNo;
            private String childId;
            /**
             * A String here, whereas ExceptionRoutBean types its consultPrice as Object.
             */
            private String consultPrice;
            private String endTime;
            private String factAmount;
            private String factMileage;
            private String orderId;
            private String ownerId;
            private String projectArea;
            private String routeId;
            private String siteId;
            private String siteName;
            private String startTime;
            private String payButton;
            private String thirdId;
            /**
             * The only int in the row; it defaults to 0 when not set.
             */
            private int payState; //支付状态
            /**
             * The setters and getters are split into two groups but pair one to one with the
             * fields, and each only stores or returns the value.
             */
            public void setPayButton(String payButton) {
                this.payButton = payButton;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public void setThirdId(String thirdId) {
                this.thirdId = thirdId;
            }

            public void setAbnormalType(String abnormalType) {
                this.abnormalType = abnormalType;
            }

            public void setSiteName(String siteName) {
                this.siteName = siteName;
            }

            public void setPayState(int payState) {
                this.payState = payState;
            }

            public void setOwnerId(String ownerId) {
                this.ownerId = ownerId;
            }

            public void setChildId(String childId) {
                this.childId = childId;
            }

            public void setButton(String button) {
                this.button = button;
            }

            public void setRouteId(String routeId) {
                this.routeId = routeId;
            }

            public void setFactAmount(String factAmount) {
                this.factAmount = factAmount;
            }

            public void setProjectArea(String projectArea) {
                this.projectArea = projectArea;
            }

            public void setCarNo(String carNo) {
                this.carNo = carNo;
            }

            public void setSiteId(String siteId) {
                this.siteId = siteId;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public void setFactMileage(String factMileage) {
                this.factMileage = factMileage;
            }

            public void setConsultPrice(String consultPrice) {
                this.consultPrice = consultPrice;
            }

            public String getPayButton() {
                return payButton;
            }

            public String getOrderId() {
                return orderId;
            }

            public String getThirdId() {
                return thirdId;
            }

            public String getAbnormalType() {
                return abnormalType;
            }

            public String getSiteName() {
                return siteName;
            }

            public int getPayState() {
                return payState;
            }

            public String getOwnerId() {
                return ownerId;
            }

            public String getChildId() {
                return childId;
            }

            public String getButton() {
                return button;
            }

            public String getRouteId() {
                return routeId;
            }

            public String getFactAmount() {
                return factAmount;
            }

            public String getProjectArea() {
                return projectArea;
            }

            public String getCarNo() {
                return carNo;
            }

            public String getSiteId() {
                return siteId;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public String getFactMileage() {
                return factMileage;
            }

            public String getConsultPrice() {
                return consultPrice;
            }
        }
    }
}
