/*
 * Holds the details of one site as nested Serializable objects. AbsorptionDetailBean wraps a
 * DataBean, which wraps a SiteDetailBean with the site's fields, and that holds a
 * SiteCouponTypeBean with two lists of SiteCouponTypeListBean entries. The classes only store and
 * return what is set through their accessors, with no checks or conversion. The nested classes are
 * static, so each can be created without an enclosing instance. Implementing Serializable lets the
 * object graph go through Java serialization, as long as every value it actually holds is
 * serializable too.
 */
package com.tortelix.mechanicalsuser.core.data.bean.activity;

import com.tortelix.mechanicalsuser.core.data.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing this object walks into data and everything below it, and throws
 * NotSerializableException if any value it reaches cannot be serialized.
 */
public class AbsorptionDetailBean extends BaseBean implements Serializable {


    /**
     * Null until setData is called, so getData().getSiteDetail() needs a null check on its first
     * step.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }
    /**
     * Static nested, so new AbsorptionDetailBean.DataBean() works without an outer instance. It
     * adds a single level whose only content is the site detail.
     */
    public static class DataBean implements Serializable{

        private SiteDetailBean siteDetail;

        public SiteDetailBean getSiteDetail() {
            return siteDetail;
        }

        public void setSiteDetail(SiteDetailBean siteDetail) {
            this.siteDetail = siteDetail;
        }


        public static class SiteDetailBean implements Serializable{

            /**
             * pageNo and pageSize are stored with the site detail and read back as 0 when unset;
             * no shown code uses them.
             */
            private int pageNo;
            private int pageSize;
            private int siteId;
            private String siteName;
            private String siteAddress;
            /**
             * Coordinates and distance are Strings, so any numeric use must parse them and handle
             * null or malformed text.
             */
            private String longitude;
            private String latitude;
            /**
             * intoFlag, openFlag and state are plain ints with no range check. An unset one reads
             * as 0, which a caller cannot tell apart from an explicit 0.
             */
            private int intoFlag;
            private int openFlag;
            private int state;
            /**
             * priceStart and the three closing fields are typed Object, so callers must check the
             * runtime type before casting. For serialization, the value each one actually holds
             * must itself be serializable.
             */
            private Object priceStart;
            private String distance;
            private String buyDescription;
            private Object closingNotice;
            private Object closingStartTime;
            private Object closingEndTime;
            /**
             * goodSoilNum, badSoilNum and siteOrderNum are stored exactly as set. Nothing ties
             * goodSoilNum or badSoilNum to the sizes of the goodSoil and badSoil lists inside
             * siteCouponTypeList.
             */
            private int goodSoilNum;
            private int badSoilNum;
            private int siteOrderNum;
            /**
             * Despite the list-like name, this holds a single SiteCouponTypeBean, which in turn
             * carries the two lists.
             */
            private SiteCouponTypeBean siteCouponTypeList;
            private String shoulder;
            private String phone;
            /**
             * The bank account name and code are plain text, and they are written out along with
             * everything else whenever this object is serialized.
             */
            private String bankAccountName;
            private String bankAccountCode;

            public int getPageNo() {
                return pageNo;
            }

            public void setPageNo(int pageNo) {
                this.pageNo = pageNo;
            }

            public int getPageSize() {
                return pageSize;
            }

            public void setPageSize(int pageSize) {
                this.pageSize = pageSize;
            }

            public int getSiteId() {
                return siteId;
            }

            public void setSiteId(int siteId) {
                this.siteId = siteId;
            }

            public String getSiteName() {
                return siteName;
            }

            public void setSiteName(String siteName) {
                this.siteName = siteName;
            }

            public String getSiteAddress() {
                return siteAddress;
            }

            public void setSiteAddress(String siteAddress) {
                this.siteAddress = siteAddress;
            }

            public String getLongitude() {
                return longitude;
            }

            public void setLongitude(String longitude) {
                this.longitude = longitude;
            }

            public String getLatitude() {
                return latitude;
            }

            public void setLatitude(String latitude) {
                this.latitude = latitude;
            }

            public int getIntoFlag() {
                return intoFlag;
            }

            public void setIntoFlag(int intoFlag) {
                this.intoFlag = intoFlag;
            }

            public int getOpenFlag() {
                return openFlag;
            }

            public void setOpenFlag(int openFlag) {
                this.openFlag = openFlag;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public Object getPriceStart() {
                return priceStart;
            }

            public void setPriceStart(Object priceStart) {
                this.priceStart = priceStart;
            }

            public String getDistance() {
                return distance;
            }

            public void setDistance(String distance) {
                this.distance = distance;
            }

            public String getBuyDescription() {
                return buyDescription;
            }

            public void setBuyDescription(String buyDescription) {
                this.buyDescription = buyDescription;
            }

            public Object getClosingNotice() {
                return closingNotice;
            }

            public void setClosingNotice(Object closingNotice) {
                this.closingNotice = closingNotice;
            }

            public Object getClosingStartTime() {
                return closingStartTime;
            }

            public void setClosingStartTime(Object closingStartTime) {
                this.closingStartTime = closingStartTime;
            }

            public Object getClosingEndTime() {
                return closingEndTime;
            }

            public void setClosingEndTime(Object closingEndTime) {
                this.closingEndTime = closingEndTime;
            }

            public int getGoodSoilNum() {
                return goodSoilNum;
            }

            public void setGoodSoilNum(int goodSoilNum) {
                this.goodSoilNum = goodSoilNum;
            }

            public int getBadSoilNum() {
                return badSoilNum;
            }

            public void setBadSoilNum(int badSoilNum) {
                this.badSoilNum = badSoilNum;
            }

            public int getSiteOrderNum() {
                return siteOrderNum;
            }

            public void setSiteOrderNum(int siteOrderNum) {
                this.siteOrderNum = siteOrderNum;
            }

            public SiteCouponTypeBean getSiteCouponTypeList() {
                return siteCouponTypeList;
            }

            public void setSiteCouponTypeList(SiteCouponTypeBean siteCouponTypeList) {
                this.siteCouponTypeList = siteCouponTypeList;
            }

            public String getShoulder() {
                return shoulder;
            }

            public void setShoulder(String shoulder) {
                this.shoulder = shoulder;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getBankAccountName() {
                return bankAccountName;
            }

            public void setBankAccountName(String bankAccountName) {
                this.bankAccountName = bankAccountName;
            }

            public String getBankAccountCode() {
                return bankAccountCode;
            }

            public void setBankAccountCode(String bankAccountCode) {
                this.bankAccountCode = bankAccountCode;
            }

            /**
             * Groups entries into goodSoil and badSoil lists. Either list is null if never set,
             * and each setter keeps the caller's list rather than copying it.
             */
            public static class SiteCouponTypeBean implements Serializable{
                private List<SiteCouponTypeListBean> badSoil;

                public List<SiteCouponTypeListBean> getBadSoil() {
                    return badSoil;
                }

                public void setBadSoil(List<SiteCouponTypeListBean> badSoil) {
                    this.badSoil = badSoil;
                }

                public List<SiteCouponTypeListBean> getGoodSoil() {
                    return goodSoil;
                }

                public void setGoodSoil(List<SiteCouponTypeListBean> goodSoil) {
                    this.goodSoil = goodSoil;
                }

                /**
                 * Declared after its accessors, which is legal because a field's position in a
                 * class does not limit access to it from methods.
                 */
                private List<SiteCouponTypeListBean> goodSoil;
            }
        }
    }
}
