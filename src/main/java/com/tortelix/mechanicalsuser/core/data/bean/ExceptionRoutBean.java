/*
 * Wraps one nested, serializable DataBean in a private field with a getter and setter, and
 * inherits everything else from BaseBean. DataBean only holds properties: every field is private
 * and is read and written through its own get/set pair. No method checks, converts or derives
 * anything. Amounts, mileage and estimates are kept as text, while identifiers and type or status
 * codes are integers.
 */
package com.tortelix.mechanicalsuser.core.data.bean;

import java.io.Serializable;

public class ExceptionRoutBean extends BaseBean {

    /**
     * Null until setData is called; getData returns the stored reference as is, so callers must
     * handle null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created without an outer ExceptionRoutBean instance.
     */
    public static class DataBean implements Serializable {

        /**
         * Held as a long, unlike machineId, which is an int, so route ids beyond the int range fit
         * here.
         */
        private long routeId;
        private int machineId;
        private String machineCardNo;
        /**
         * Kept as a String, like amount and the estimates, so any arithmetic needs parsing by the
         * caller, and nothing here guarantees the text is numeric.
         */
        private String factMileage;
        private int abnormalType;
        private int payState;
        private String thirdId;
        private String amount;
        /**
         * Typed as Object, so it can hold any value, including null; getConsultPrice returns it
         * unchanged, and callers must check its type before using it as a number or as text.
         */
        private Object consultPrice;
        private String estimatePrice;
        private String estimateMiles;
        private String projectName;
        private String siteAddress;
        private String projectAddress;
        private String startTime;
        private String endTime;
        /**
         * The int codes abnormalType, payState and abnormalStatus default to 0 when never set, so
         * a real 0 cannot be told apart from a missing value.
         */
        private int abnormalStatus;
        /**
         * Two fields declared in one statement; each still has its own get/set pair below.
         */
        private String ownerPhone,driverPhone;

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
    }
}
