/*
 * Holds one machine record that Gson builds from a JSON response. The outer class adds a single
 * data object to whatever BaseBean declares, and that object holds a list of driver entries. Gson
 * fills every field by reflection, by default matching each JSON key to the field with the same
 * name. The classes run no logic of their own: each accessor only reads or writes one field. Keys
 * absent from the JSON leave numeric fields at zero and object fields null, so readers must
 * null-check data, driverList and the Object-typed fields before use.
 */
package com.tortelix.mechanicalsuser.core.data.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Extends BaseBean, so Gson also fills the fields BaseBean declares from the same JSON object as
 * data.
 */
public class MechanicalInfo extends BaseBean {

    /**
     * Null when the response has no data key or it is JSON null; every machine value is reached
     * through this one object.
     */
    private DataBean data;

    /**
     * Returns the parsed object as is, with no fallback when it is null.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so Gson can create it without an enclosing MechanicalInfo instance; it
     * mirrors the JSON object found under the data key.
     */
    public static class DataBean {

        /**
         * Primitive int fields such as this read as 0 when their key is missing, so a stored 0
         * cannot be told apart from an absent value.
         */
        private int id;
        private String machineCardNo;
        private int areaCode;
        private String workArea;
        /**
         * Date and time values in this class are kept as the raw strings from the JSON; nothing
         * here parses them or checks their format.
         */
        private String machineProductTime;
        /**
         * Each Front/Behind pair is two independent raw strings; neither is validated, and one may
         * be set while the other is null.
         */
        private String machineOperationCertificateFront;
        private String machineOperationCertificateBehind;
        private String operationCertificateValidTime;
        /**
         * The two certificate state ints are stored exactly as received; no constants for their
         * values are defined here, so any meaning comes from the code that reads them.
         */
        private int operationCertificateState;
        private String machineDrivingLicenseFront;
        private String machineDrivingLicenseBehind;
        private String drivingLicenseValidTime;
        private int drivingLicenseState;
        /**
         * Declared as Object, so Gson keeps whatever JSON type arrives: by default a number
         * becomes a Double (7 is read back as 7.0), text becomes a String, an object becomes a
         * map, and null stays null. Callers must check the runtime type before casting, and the
         * same holds for userId and machineCapacity.
         */
        private Object confirmState;
        private Object userId;
        private int status;
        private Object machineCapacity;
        private String projectName;
        private String startDate;
        private String endDate;
        private String projectAddress;
        private String siteAddress;
        /**
         * A stored count as received; nothing here checks it against the size of driverList.
         */
        private int machineTotalCount;
        /**
         * A double, so fractional values survive parsing; it reads as 0.0 when missing.
         */
        private double score;
        private int evaluationStatus;
        /**
         * Owner contact strings are stored verbatim, with no format check.
         */
        private String ownerUserName;
        private String ownerPhone;
        private int ownerOrderState;
        private int projectOrderState;
        /**
         * Null rather than empty when the JSON has no driverList key.
         */
        private List<DriverListBean> driverList;

        public int getOwnerOrderState() {
            return ownerOrderState;
        }

        public void setOwnerOrderState(int ownerOrderState) {
            this.ownerOrderState = ownerOrderState;
        }

        public int getProjectOrderState() {
            return projectOrderState;
        }

        public void setProjectOrderState(int projectOrderState) {
            this.projectOrderState = projectOrderState;
        }

        public int getEvaluationStatus() {
            return evaluationStatus;
        }

        public void setEvaluationStatus(int evaluationStatus) {
            this.evaluationStatus = evaluationStatus;
        }

        public String getOwnerUserName() {
            return ownerUserName;
        }

        public void setOwnerUserName(String ownerUserName) {
            this.ownerUserName = ownerUserName;
        }

        public String getOwnerPhone() {
            return ownerPhone;
        }

        public void setOwnerPhone(String ownerPhone) {
            this.ownerPhone = ownerPhone;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getMachineCardNo() {
            return machineCardNo;
        }

        public void setMachineCardNo(String machineCardNo) {
            this.machineCardNo = machineCardNo;
        }

        public int getAreaCode() {
            return areaCode;
        }

        public void setAreaCode(int areaCode) {
            this.areaCode = areaCode;
        }

        public String getWorkArea() {
            return workArea;
        }

        public void setWorkArea(String workArea) {
            this.workArea = workArea;
        }

        public String getMachineProductTime() {
            return machineProductTime;
        }

        public void setMachineProductTime(String machineProductTime) {
            this.machineProductTime = machineProductTime;
        }

        public String getMachineOperationCertificateFront() {
            return machineOperationCertificateFront;
        }

        public void setMachineOperationCertificateFront(String machineOperationCertificateFront) {
            this.machineOperationCertificateFront = machineOperationCertificateFront;
        }

        public String getMachineOperationCertificateBehind() {
            return machineOperationCertificateBehind;
        }

        public void setMachineOperationCertificateBehind(String machineOperationCertificateBehind) {
            this.machineOperationCertificateBehind = machineOperationCertificateBehind;
        }

        public String getOperationCertificateValidTime() {
            return operationCertificateValidTime;
        }

        public void setOperationCertificateValidTime(String operationCertificateValidTime) {
            this.operationCertificateValidTime = operationCertificateValidTime;
        }

        public int getOperationCertificateState() {
            return operationCertificateState;
        }

        public void setOperationCertificateState(int operationCertificateState) {
            this.operationCertificateState = operationCertificateState;
        }

        public String getMachineDrivingLicenseFront() {
            return machineDrivingLicenseFront;
        }

        public void setMachineDrivingLicenseFront(String machineDrivingLicenseFront) {
            this.machineDrivingLicenseFront = machineDrivingLicenseFront;
        }

        public String getMachineDrivingLicenseBehind() {
            return machineDrivingLicenseBehind;
        }

        public void setMachineDrivingLicenseBehind(String machineDrivingLicenseBehind) {
            this.machineDrivingLicenseBehind = machineDrivingLicenseBehind;
        }

        public String getDrivingLicenseValidTime() {
            return drivingLicenseValidTime;
        }

        public void setDrivingLicenseValidTime(String drivingLicenseValidTime) {
            this.drivingLicenseValidTime = drivingLicenseValidTime;
        }

        public int getDrivingLicenseState() {
            return drivingLicenseState;
        }

        public void setDrivingLicenseState(int drivingLicenseState) {
            this.drivingLicenseState = drivingLicenseState;
        }

        public Object getConfirmState() {
            return confirmState;
        }

        public void setConfirmState(Object confirmState) {
            this.confirmState = confirmState;
        }

        public Object getUserId() {
            return userId;
        }

        public void setUserId(Object userId) {
            this.userId = userId;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public Object getMachineCapacity() {
            return machineCapacity;
        }

        public void setMachineCapacity(Object machineCapacity) {
            this.machineCapacity = machineCapacity;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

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

        public String getProjectAddress() {
            return projectAddress;
        }

        public void setProjectAddress(String projectAddress) {
            this.projectAddress = projectAddress;
        }

        public String getSiteAddress() {
            return siteAddress;
        }

        public void setSiteAddress(String siteAddress) {
            this.siteAddress = siteAddress;
        }

        public int getMachineTotalCount() {
            return machineTotalCount;
        }

        public void setMachineTotalCount(int machineTotalCount) {
            this.machineTotalCount = machineTotalCount;
        }

        public double getScore() {
            return score;
        }

        public void setScore(double score) {
            this.score = score;
        }

        /**
         * Returns the stored reference, not a copy, so adding or removing entries through it
         * changes this bean.
         */
        public List<DriverListBean> getDriverList() {
            return driverList;
        }

        /**
         * Keeps the caller's list object itself; later changes the caller makes to that list show
         * through getDriverList.
         */
        public void setDriverList(List<DriverListBean> driverList) {
            this.driverList = driverList;
        }

        /**
         * One entry of driverList. It is also static so Gson can build entries on their own, and
         * like the outer bean it only stores parsed values.
         */
        public static class DriverListBean {

            /**
             * Object rather than int, unlike driverId below. A missing id therefore stays null
             * instead of becoming 0, and under Gson's default a numeric id arrives as a Double (12
             * becomes 12.0).
             */
            private Object id;
            private int driverId;
            private String driverName;
            private String driverPhone;
            private int driverType;
            /**
             * Object here, while DataBean types the same name as String; code comparing the two
             * must convert this value first.
             */
            private Object machineCardNo;
            private Object startDate;
            private Object endDate;
            private Object bindState;
            /**
             * The only int state in this entry; bindState and payState are Object and may be null
             * when absent.
             */
            private int workState;
            private Object birthday;
            private Object age;
            private Object driverYear;

            /**
             * The annotation fixes the JSON key as driverHeadImg, so renaming the Java field will
             * not change which key Gson reads.
             */
            @SerializedName("driverHeadImg")
            private Object driverHeadImg;
            private Object payState;
            private Object certification;
            private Object driveLicense;
            /**
             * Each driver keeps its own score, separate from the score on the enclosing DataBean.
             */
            private double score;

            public Object getId() {
                return id;
            }

            public void setId(Object id) {
                this.id = id;
            }

            public int getDriverId() {
                return driverId;
            }

            public void setDriverId(int driverId) {
                this.driverId = driverId;
            }

            public String getDriverName() {
                return driverName;
            }

            public void setDriverName(String driverName) {
                this.driverName = driverName;
            }

            public String getDriverPhone() {
                return driverPhone;
            }

            public void setDriverPhone(String driverPhone) {
                this.driverPhone = driverPhone;
            }

            public int getDriverType() {
                return driverType;
            }

            public void setDriverType(int driverType) {
                this.driverType = driverType;
            }

            public Object getMachineCardNo() {
                return machineCardNo;
            }

            public void setMachineCardNo(Object machineCardNo) {
                this.machineCardNo = machineCardNo;
            }

            public Object getStartDate() {
                return startDate;
            }

            public void setStartDate(Object startDate) {
                this.startDate = startDate;
            }

            public Object getEndDate() {
                return endDate;
            }

            public void setEndDate(Object endDate) {
                this.endDate = endDate;
            }

            public Object getBindState() {
                return bindState;
            }

            public void setBindState(Object bindState) {
                this.bindState = bindState;
            }

            public int getWorkState() {
                return workState;
            }

            public void setWorkState(int workState) {
                this.workState = workState;
            }

            public Object getBirthday() {
                return birthday;
            }

            public void setBirthday(Object birthday) {
                this.birthday = birthday;
            }

            public Object getAge() {
                return age;
            }

            public void setAge(Object age) {
                this.age = age;
            }

            public Object getDriverYear() {
                return driverYear;
            }

            public void setDriverYear(Object driverYear) {
                this.driverYear = driverYear;
            }

            public Object getDriverHeadImg() {
                return driverHeadImg;
            }

            public void setDriverHeadImg(Object driverHeadImg) {
                this.driverHeadImg = driverHeadImg;
            }

            public Object getPayState() {
                return payState;
            }

            public void setPayState(Object payState) {
                this.payState = payState;
            }

            public Object getCertification() {
                return certification;
            }

            public void setCertification(Object certification) {
                this.certification = certification;
            }

            public Object getDriveLicense() {
                return driveLicense;
            }

            public void setDriveLicense(Object driveLicense) {
                this.driveLicense = driveLicense;
            }

            public double getScore() {
                return score;
            }

            public void setScore(double score) {
                this.score = score;
            }
        }
    }
}
