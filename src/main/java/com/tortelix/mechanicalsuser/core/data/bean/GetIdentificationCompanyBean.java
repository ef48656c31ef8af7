/*
 * Wraps one serializable DataEntity that describes an identity confirmation record: company and
 * legal details, personal identity data, image references, a status with a refusal reason, and
 * timestamps. All state sits in private fields reached through get/set methods that store and
 * return values unchanged. The card-back image is the only field reachable through two accessor
 * pairs that differ only in case, so a write through either pair overwrites the same value.
 */
package com.tortelix.mechanicalsuser.core.data.bean;

import java.io.Serializable;

public class GetIdentificationCompanyBean extends  BaseBean implements Serializable {

    /**
     * Null until setData runs; getData hands back the stored reference itself.
     */
    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public DataEntity getData() {
        return data;
    }

    /**
     * Static nested, so it can be created on its own, unlike the inner classes of the list beans.
     */
    public static class DataEntity implements Serializable {

        /**
         * confirmId, confirmStatus and confirmType are ints that read 0 when never set; the class
         * does not say which codes are valid.
         */
        private int confirmId;
        private String companyName;
        private String legalName;
        private String businessLicense;
        private String businessNum;
        private String realName;
        /**
         * The image fields hold strings only; this class does not load or check what they refer
         * to.
         */
        private String faceImg;
        private String cardCode;
        private String cardImgFront;
        private String cardImgBack;
        private String siteManager;
        private String phone;
        private int confirmStatus;
        private int confirmType;
        /**
         * Stored as given; nothing ties it to confirmStatus, so callers must keep the two
         * consistent.
         */
        private String refuseReason;
        /**
         * Each time appears twice, as updateTime and createTime plus the Str variants, all
         * strings; the class keeps them independent, so setting one never updates the other.
         */
        private String updateTime;
        private String createTime;
        private String updateTimeStr;
        private String createTimeStr;
        /**
         * A String, unlike the int confirmType.
         */
        private String faceConfirmType;

        /**
         * Reads the same field as getCardImgback below.
         */
        public String getCardImgBack() {
            return cardImgBack;
        }

        /**
         * Writes the same field as setCardImgback, so whichever of the two is called last wins.
         */
        public void setCardImgBack(String cardImgBack) {
            this.cardImgBack = cardImgBack;
        }

        public String getFaceConfirmType() {
            return faceConfirmType;
        }

        public void setFaceConfirmType(String faceConfirmType) {
            this.faceConfirmType = faceConfirmType;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public void setConfirmId(int confirmId) {
            this.confirmId = confirmId;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setLegalName(String legalName) {
            this.legalName = legalName;
        }

        public void setBusinessLicense(String businessLicense) {
            this.businessLicense = businessLicense;
        }

        public void setBusinessNum(String businessNum) {
            this.businessNum = businessNum;
        }

        public void setFaceImg(String faceImg) {
            this.faceImg = faceImg;
        }

        public void setCardCode(String cardCode) {
            this.cardCode = cardCode;
        }

        public void setCardImgFront(String cardImgFront) {
            this.cardImgFront = cardImgFront;
        }

        /**
         * Differs from setCardImgBack only in case; both assign cardImgBack, and because the
         * parameter is spelled cardImgback the right-hand side is still the argument.
         */
        public void setCardImgback(String cardImgback) {
            this.cardImgBack = cardImgback;
        }

        public void setSiteManager(String siteManager) {
            this.siteManager = siteManager;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setConfirmStatus(int confirmStatus) {
            this.confirmStatus = confirmStatus;
        }

        public void setRefuseReason(String refuseReason) {
            this.refuseReason = refuseReason;
        }

        public void setConfirmType(int confirmType) {
            this.confirmType = confirmType;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setUpdateTimeStr(String updateTimeStr) {
            this.updateTimeStr = updateTimeStr;
        }

        public void setCreateTimeStr(String createTimeStr) {
            this.createTimeStr = createTimeStr;
        }

        public int getConfirmId() {
            return confirmId;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getLegalName() {
            return legalName;
        }

        public String getBusinessLicense() {
            return businessLicense;
        }

        public String getBusinessNum() {
            return businessNum;
        }

        public String getFaceImg() {
            return faceImg;
        }

        public String getCardCode() {
            return cardCode;
        }

        public String getCardImgFront() {
            return cardImgFront;
        }

        /**
         * Returns cardImgBack, the same value getCardImgBack gives.
         */
        public String getCardImgback() {
            return cardImgBack;
        }

        public String getSiteManager() {
            return siteManager;
        }

        public String getPhone() {
            return phone;
        }

        public int getConfirmStatus() {
            return confirmStatus;
        }

        public String getRefuseReason() {
            return refuseReason;
        }

        public int getConfirmType() {
            return confirmType;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getUpdateTimeStr() {
            return updateTimeStr;
        }

        public String getCreateTimeStr() {
            return createTimeStr;
        }
    }
}
