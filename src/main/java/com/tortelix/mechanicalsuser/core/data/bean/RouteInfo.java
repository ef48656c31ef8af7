/*
 * Holds the detail of one route: a private DataBean behind getData and setData. DataBean has
 * times, machine and site fields, price and amount text, state codes, contact phones and a list of
 * HandOverFlag entries. DataBean and HandOverFlag both implement Serializable, so a route detail
 * and its handover list can travel as one object, provided the list and the consultPrice value are
 * serializable too. Every accessor only stores or returns its field; nothing derives amounts or
 * times.
 */
package com.tortelix.mechanicalsuser.core.data.bean;

import java.io.Serializable;
import java.util.List;

public class RouteInfo extends BaseBean {


    /**
     * data : {"siteAddress":"","startTime":"2018-10-22 10:45:42","machineCardNo":"CR800C111","abnormalStatus":2,"consultPrice":null,"endTime":"2018-10-22 10:47:39","machineId":7,"estimatePrice":"30/方","estimateMiles":"无限制","factMileage":"1","ownerName":"","amount":"60.00"}
     */

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Serializable so the detail can be handed on as one object, with the Object-typed
     * consultPrice serializing only if the value placed in it does.
     */
    public static class DataBean implements Serializable {
        /**
         * siteAddress :
         * startTime : 2018-10-22 10:45:42
         * machineCardNo : CR800C111
         * abnormalStatus : 2
         * consultPrice : null
         * endTime : 2018-10-22 10:47:39
         * machineId : 7
         * estimatePrice : 30/方
         * estimateMiles : 无限制
         * factMileage : 1
         * ownerName :
         * amount : 60.00
         */


        private long routeId;
        /**
         * siteAddress and projectAddress are separate strings; the sample shows an empty
         * siteAddress, so callers may get "" as well as null.
         */
        private String siteAddress;
        private String projectAddress;
        private String startTime;
        private String machineCardNo;
        /**
         * abnormalStatus is an int distinct from abnormalType below; the sample carries 2, and an
         * unset value reads 0.
         */
        private int abnormalStatus;
        /**
         * consultPrice is an Object, so it can hold null (as in the sample) or any value; callers
         * must check for null and for the runtime type before using it.
         */
        private Object consultPrice;
        private String endTime;
        private int machineId;
        /**
         * estimatePrice and estimateMiles are display text, not numbers: the sample price carries
         * a per-unit suffix and the miles field holds a word, so neither parses as a plain number.
         */
        private String estimatePrice;
        private String projectName;
        private String estimateMiles;
        /**
         * factMileage and amount are numeric-looking strings (sample "1" and "60.00"). Keeping
         * amount as text preserves its two decimal places, and any arithmetic needs parsing, for
         * example new BigDecimal(amount).
         */
        private String factMileage;
        private String ownerName;
        private String ownerPhone;
        private String amount;
        private String thirdId;//结算弹框
        /**
         * payState here is an int, unlike the String payState in OrderInfor's order entries, so it
         * is compared with ==.
         */
        private int payState;//0-待付款,1-已付款
        private int abnormalType;//0-无异常1-待处理异常  2-已处理异常
        private String driverPhone;// 司机手机号

        /**
         * Null until set; each entry records one handover's thirdId and its start and end times as
         * text.
         */
        private List<HandOverFlag> handoverList;

        public List<HandOverFlag> getHandoverList() {
            return handoverList;
        }

        public void setHandoverList(List<HandOverFlag> handoverList) {
            this.handoverList = handoverList;
        }

        /**
         * 交班标志
         */

        private int handoverFlag;

        /**
         * handoverFlag is an int separate from handoverList; it reads 0 when unset, and nothing
         * here keeps it in step with the list.
         */
        public int getHandoverFlag() {
            return handoverFlag;
        }

        public void setHandoverFlag(int handoverFlag) {
            this.handoverFlag = handoverFlag;
        }

        public String getOwnerName() {
            return ownerName;
        }

        public void setOwnerName(String ownerName) {
            this.ownerName = ownerName;
        }


        /**
         * Returns 0 when routeId was never set; the sample data carries no routeId.
         */
        public long getRouteId() {
            return routeId;
        }

        public void setRouteId(long routeId) {
            this.routeId = routeId;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getFactMileage() {
            return factMileage;
        }

        public void setFactMileage(String factMileage) {
            this.factMileage = factMileage;
        }


        public int getAbnormalStatus() {
            return abnormalStatus;
        }

        public void setAbnormalStatus(int abnormalStatus) {
            this.abnormalStatus = abnormalStatus;
        }

        /**
         * Returns whatever object was stored, possibly null, with no conversion.
         */
        public Object getConsultPrice() {
            return consultPrice;
        }

        public void setConsultPrice(Object consultPrice) {
            this.consultPrice = consultPrice;
        }

        public String getEstimatePrice() {
            return estimatePrice;
        }

        public void setEstimatePrice(String estimatePrice) {
            this.estimatePrice = estimatePrice;
        }

        public String getEstimateMiles() {
            return estimateMiles;
        }

        public void setEstimateMiles(String estimateMiles) {
            this.estimateMiles = estimateMiles;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public String getSiteAddress() {
            return siteAddress;
        }

        public void setSiteAddress(String siteAddress) {
            this.siteAddress = siteAddress;
        }

        public String getProjectAddress() {
            return projectAddress;
        }

        public void setProjectAddress(String projectAddress) {
            this.projectAddress = projectAddress;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public int getMachineId() {
            return machineId;
        }

        public void setMachineId(int machineId) {
            this.machineId = machineId;
        }

        public String getMachineCardNo() {
            return machineCardNo;
        }

        public void setMachineCardNo(String machineCardNo) {
            this.machineCardNo = machineCardNo;
        }

        public int getAbnormalType() {
            return abnormalType;
        }

        public void setAbnormalType(int abnormalType) {
            this.abnormalType = abnormalType;
        }

        public int getPayState() {
            return payState;
        }

        public void setPayState(int payState) {
            this.payState = payState;
        }

        public String getThirdId() {
            return thirdId;
        }

        public void setThirdId(String thirdId) {
            this.thirdId = thirdId;
        }


        public String getOwnerPhone() {
            return ownerPhone;
        }

        public void setOwnerPhone(String ownerPhone) {
            this.ownerPhone = ownerPhone;
        }

        public String getDriverPhone() {
            return driverPhone;
        }

        public void setDriverPhone(String driverPhone) {
            this.driverPhone = driverPhone;
        }


        /**
         * Static nested and Serializable, so handover entries can exist and serialize without an
         * enclosing DataBean.
         */
        public static class HandOverFlag implements Serializable {
            private String thirdId;//结算弹框
            private String startTime;//出场时间
            private String endTime;//进厂时间

            public String getThirdId() {
                return thirdId;
            }

            public void setThirdId(String thirdId) {
                this.thirdId = thirdId;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            /**
             * Start and end stay unparsed strings, so nothing here checks that the end comes after
             * the start.
             */
            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }
        }
    }
}
