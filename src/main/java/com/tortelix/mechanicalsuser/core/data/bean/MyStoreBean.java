/*
 * Holds one store-page response as plain serializable data. MyStoreBean wraps a single DataEntity,
 * which carries paging counters, one UserShopsVoEntity describing the shop, and two listing lists
 * of different element types. No method computes anything: every accessor reads or writes one
 * field. Values therefore stay exactly as set, and unset fields keep Java defaults (null for
 * references, 0 for int). Listings appear in two shapes: queryResult holds
 * MarketReleaseVoListEntity items whose prices are String, while marketReleaseVoList holds
 * NewMechanicalBean items whose prices are numeric. Each nested class implements Serializable so
 * the whole object graph can go through Java serialization.
 */
package com.tortelix.mechanicalsuser.core.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable covers only this class's own field, so the DataEntity it holds and every element
 * inside its lists must also be Serializable, or writing the object throws
 * NotSerializableException. No serialVersionUID is declared, so the runtime derives one from the
 * class shape. Adding, removing or retyping a field therefore makes previously serialized
 * instances unreadable.
 */
public class MyStoreBean extends BaseBean implements Serializable {

    /**
     * Null until setData is called, so getData().getPageNo() on a fresh instance throws
     * NullPointerException; callers must check for null first.
     */
    private DataEntity data;

    /**
     * Stores the reference as given, with no copy, so later changes made to that DataEntity object
     * show through this bean.
     */
    public void setData(DataEntity data) {
        this.data = data;
    }

    public DataEntity getData() {
        return data;
    }

    /**
     * Plain container with no derived values. Both lists are held by reference and stay null until
     * set. An empty list and a null list are distinct states, and the getters return each
     * unchanged.
     */
    public static class DataEntity implements Serializable {

        /**
         * Elements are the String-priced nested entity. This list is separate from
         * marketReleaseVoList, and nothing here keeps the two in step or converts items from one
         * type to the other.
         */
        private List<MarketReleaseVoListEntity> queryResult;
        /**
         * The three paging counters are stored exactly as set, with no check tying them to each
         * other or to the length of either list. An unset counter reads 0, which cannot be told
         * apart from an explicit 0.
         */
        private int pageCount;
        private int pageNo;
        private int pageSize;
        /**
         * Same name and type as the per-item realeseType in both listing classes, but stored
         * separately; setting this one changes no item's value.
         */
        private int realeseType;
        /**
         * Single shop record, null until setUserShopsVo is called.
         */
        private UserShopsVoEntity userShopsVo;
        /**
         * Elements are the top-level NewMechanicalBean, whose prices are double or int. Code
         * reading this list therefore gets numbers, while queryResult gives the same-named prices
         * as text.
         */
        private List<NewMechanicalBean> marketReleaseVoList;
        /**
         * Primitive int, so a value that was never set reads as 0.
         */
        private int userId;

        /**
         * Flat record of one listing with every price held as String. A value such as "12.5" must
         * be parsed before arithmetic, and it may hold text that fails to parse. NewMechanicalBean
         * has fields of the same names but numeric types, plus a userCollectionStatus field that
         * this class lacks.
         */
        public static class MarketReleaseVoListEntity implements Serializable {

            private int buyType;
            private String areaName;
            private int brandTypeId;
            private String brandTypeName;
            /**
             * Kept as text, so String.compareTo orders "10" before "9"; compare buy prices only
             * after parsing them to numbers.
             */
            private String buyPriceDown;
            private String buyPriceTop;
            /**
             * cityId is a String while districtId is an int, so comparing the two location ids
             * needs a conversion on one side.
             */
            private String cityId;
            private String createTime;
            private int displayFlag;
            private int districtId;
            private String estimateProjectTime;
            private int id;
            /**
             * The three lease prices are String here but int in NewMechanicalBean. A value like
             * "99.5" fits here, yet Integer.parseInt("99.5") throws NumberFormatException when
             * moving it into the int field.
             */
            private String leaseHourPrice;
            private String leaseMonthPrice;
            private String leaseTeamPrice;
            private int machineTypeId;
            private String machineTypeName;
            private String newDegreeLevel;
            private int newDegreeType;
            /**
             * String here but int in NewMechanicalBean; carrying a value between the two needs
             * parsing or formatting.
             */
            private String newUpperLower;
            /**
             * Per-item paging fields, independent of DataEntity's pageNo and pageSize; nothing
             * copies values between them.
             */
            private int pageNo;
            private int pageSize;
            private String parkeAddress;
            private String personName;
            private String personPhone;
            private int productNumber;
            private String productTime;
            private String projectAddress;
            private String projectEndTime;
            private String projectStartTime;
            private int realeseType;
            private int rentType;
            private String requestDetails;
            /**
             * Text form of the sale price; an empty or null String has no numeric meaning, so
             * parse with a guard.
             */
            private String salePrice;
            private int shopsId;
            private String sourceAddress;
            private String sourceBuyDownPrice;
            private String sourceBuyTopPrice;
            private int sourceId;
            private String sourceName;
            private String sourceSalePrice;
            private int sourceType;
            private String sourceUnit;
            private String title;
            private String updateTime;
            private int upperLowerStatus;
            private int viewNumber;

            /**
             * These fields are accessed the same way as the ones above and, like them, default to
             * 0 or null.
             */
            private int saleNumber;
            private int sourceNumber;
            /**
             * A single String rather than a collection; this class neither splits nor validates
             * it.
             */
            private String salePictures;
            private String sourcePictures;
            private int shopKeeperId;

            public int getBuyType() {
                return buyType;
            }

            public void setBuyType(int buyType) {
                this.buyType = buyType;
            }

            public String getAreaName() {
                return areaName;
            }

            public void setAreaName(String areaName) {
                this.areaName = areaName;
            }

            public int getBrandTypeId() {
                return brandTypeId;
            }

            public void setBrandTypeId(int brandTypeId) {
                this.brandTypeId = brandTypeId;
            }

            public String getBrandTypeName() {
                return brandTypeName;
            }

            public void setBrandTypeName(String brandTypeName) {
                this.brandTypeName = brandTypeName;
            }

            public String getBuyPriceDown() {
                return buyPriceDown;
            }

            public void setBuyPriceDown(String buyPriceDown) {
                this.buyPriceDown = buyPriceDown;
            }

            public String getBuyPriceTop() {
                return buyPriceTop;
            }

            public void setBuyPriceTop(String buyPriceTop) {
                this.buyPriceTop = buyPriceTop;
            }

            public String getCityId() {
                return cityId;
            }

            public void setCityId(String cityId) {
                this.cityId = cityId;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public int getDisplayFlag() {
                return displayFlag;
            }

            public void setDisplayFlag(int displayFlag) {
                this.displayFlag = displayFlag;
            }

            public int getDistrictId() {
                return districtId;
            }

            public void setDistrictId(int districtId) {
                this.districtId = districtId;
            }

            public String getEstimateProjectTime() {
                return estimateProjectTime;
            }

            public void setEstimateProjectTime(String estimateProjectTime) {
                this.estimateProjectTime = estimateProjectTime;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getLeaseHourPrice() {
                return leaseHourPrice;
            }

            public void setLeaseHourPrice(String leaseHourPrice) {
                this.leaseHourPrice = leaseHourPrice;
            }

            public String getLeaseMonthPrice() {
                return leaseMonthPrice;
            }

            public void setLeaseMonthPrice(String leaseMonthPrice) {
                this.leaseMonthPrice = leaseMonthPrice;
            }

            public String getLeaseTeamPrice() {
                return leaseTeamPrice;
            }

            public void setLeaseTeamPrice(String leaseTeamPrice) {
                this.leaseTeamPrice = leaseTeamPrice;
            }

            public int getMachineTypeId() {
                return machineTypeId;
            }

            public void setMachineTypeId(int machineTypeId) {
                this.machineTypeId = machineTypeId;
            }

            public String getMachineTypeName() {
                return machineTypeName;
            }

            public void setMachineTypeName(String machineTypeName) {
                this.machineTypeName = machineTypeName;
            }

            public String getNewDegreeLevel() {
                return newDegreeLevel;
            }

            public void setNewDegreeLevel(String newDegreeLevel) {
                this.newDegreeLevel = newDegreeLevel;
            }

            public int getNewDegreeType() {
                return newDegreeType;
            }

            public void setNewDegreeType(int newDegreeType) {
                this.newDegreeType = newDegreeType;
            }

            public String getNewUpperLower() {
                return newUpperLower;
            }

            public void setNewUpperLower(String newUpperLower) {
                this.newUpperLower = newUpperLower;
            }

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

            public String getParkeAddress() {
                return parkeAddress;
            }

            public void setParkeAddress(String parkeAddress) {
                this.parkeAddress = parkeAddress;
            }

            public String getPersonName() {
                return personName;
            }

            public void setPersonName(String personName) {
                this.personName = personName;
            }

            public String getPersonPhone() {
                return personPhone;
            }

            public void setPersonPhone(String personPhone) {
                this.personPhone = personPhone;
            }

            public int getProductNumber() {
                return productNumber;
            }

            public void setProductNumber(int productNumber) {
                this.productNumber = productNumber;
            }

            public String getProductTime() {
                return productTime;
            }

            public void setProductTime(String productTime) {
                this.productTime = productTime;
            }

            public String getProjectAddress() {
                return projectAddress;
            }

            public void setProjectAddress(String projectAddress) {
                this.projectAddress = projectAddress;
            }

            public String getProjectEndTime() {
                return projectEndTime;
            }

            public void setProjectEndTime(String projectEndTime) {
                this.projectEndTime = projectEndTime;
            }

            public String getProjectStartTime() {
                return projectStartTime;
            }

            public void setProjectStartTime(String projectStartTime) {
                this.projectStartTime = projectStartTime;
            }

            /**
             * Returns this item's own value, which may differ from the page-level realeseType in
             * DataEntity.
             */
            public int getRealeseType() {
                return realeseType;
            }

            public void setRealeseType(int realeseType) {
                this.realeseType = realeseType;
            }

            public int getRentType() {
                return rentType;
            }

            public void setRentType(int rentType) {
                this.rentType = rentType;
            }

            public String getRequestDetails() {
                return requestDetails;
            }

            public void setRequestDetails(String requestDetails) {
                this.requestDetails = requestDetails;
            }

            public int getSaleNumber() {
                return saleNumber;
            }

            public void setSaleNumber(int saleNumber) {
                this.saleNumber = saleNumber;
            }

            public String getSalePictures() {
                return salePictures;
            }

            public void setSalePictures(String salePictures) {
                this.salePictures = salePictures;
            }

            public String getSalePrice() {
                return salePrice;
            }

            public void setSalePrice(String salePrice) {
                this.salePrice = salePrice;
            }

            public int getShopKeeperId() {
                return shopKeeperId;
            }

            public void setShopKeeperId(int shopKeeperId) {
                this.shopKeeperId = shopKeeperId;
            }

            public int getShopsId() {
                return shopsId;
            }

            public void setShopsId(int shopsId) {
                this.shopsId = shopsId;
            }

            public String getSourceAddress() {
                return sourceAddress;
            }

            public void setSourceAddress(String sourceAddress) {
                this.sourceAddress = sourceAddress;
            }

            public String getSourceBuyDownPrice() {
                return sourceBuyDownPrice;
            }

            public void setSourceBuyDownPrice(String sourceBuyDownPrice) {
                this.sourceBuyDownPrice = sourceBuyDownPrice;
            }

            public String getSourceBuyTopPrice() {
                return sourceBuyTopPrice;
            }

            public void setSourceBuyTopPrice(String sourceBuyTopPrice) {
                this.sourceBuyTopPrice = sourceBuyTopPrice;
            }

            public int getSourceId() {
                return sourceId;
            }

            public void setSourceId(int sourceId) {
                this.sourceId = sourceId;
            }

            public String getSourceName() {
                return sourceName;
            }

            public void setSourceName(String sourceName) {
                this.sourceName = sourceName;
            }

            public int getSourceNumber() {
                return sourceNumber;
            }

            public void setSourceNumber(int sourceNumber) {
                this.sourceNumber = sourceNumber;
            }

            public String getSourcePictures() {
                return sourcePictures;
            }

            public void setSourcePictures(String sourcePictures) {
                this.sourcePictures = sourcePictures;
            }

            public String getSourceSalePrice() {
                return sourceSalePrice;
            }

            public void setSourceSalePrice(String sourceSalePrice) {
                this.sourceSalePrice = sourceSalePrice;
            }

            public int getSourceType() {
                return sourceType;
            }

            public void setSourceType(int sourceType) {
                this.sourceType = sourceType;
            }

            public String getSourceUnit() {
                return sourceUnit;
            }

            public void setSourceUnit(String sourceUnit) {
                this.sourceUnit = sourceUnit;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            /**
             * An int status kept apart from the String newUpperLower; neither is derived from the
             * other.
             */
            public int getUpperLowerStatus() {
                return upperLowerStatus;
            }

            public void setUpperLowerStatus(int upperLowerStatus) {
                this.upperLowerStatus = upperLowerStatus;
            }

            public int getViewNumber() {
                return viewNumber;
            }

            public void setViewNumber(int viewNumber) {
                this.viewNumber = viewNumber;
            }
        }

        /**
         * Shop details, with setters listed before getters. shopAreaId is a String while id and
         * shopKeeperId are int. shopKeeperId has the same name and int type as the field on both
         * listing classes, so the values compare directly with ==.
         */
        public static class UserShopsVoEntity implements Serializable {

            private String shopAreaId;
            private String shopAreaName;
            private String shopName;
            /**
             * int with default 0, so an unset confirmation state reads the same as an explicit 0.
             */
            private int confirmStatus;
            private int id;
            private int shopKeeperId;
            private String shopAddress;

            public void setShopAreaId(String shopAreaId) {
                this.shopAreaId = shopAreaId;
            }

            public void setShopAreaName(String shopAreaName) {
                this.shopAreaName = shopAreaName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            public void setConfirmStatus(int confirmStatus) {
                this.confirmStatus = confirmStatus;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setShopKeeperId(int shopKeeperId) {
                this.shopKeeperId = shopKeeperId;
            }

            public void setShopAddress(String shopAddress) {
                this.shopAddress = shopAddress;
            }

            public String getShopAreaId() {
                return shopAreaId;
            }

            public String getShopAreaName() {
                return shopAreaName;
            }

            public String getShopName() {
                return shopName;
            }

            public int getConfirmStatus() {
                return confirmStatus;
            }

            public int getId() {
                return id;
            }

            public int getShopKeeperId() {
                return shopKeeperId;
            }

            public String getShopAddress() {
                return shopAddress;
            }
        }

        /**
         * Keeps the caller's list object itself, so adding to that list afterwards changes what
         * getQueryResult returns.
         */
        public void setQueryResult(List<MarketReleaseVoListEntity> queryResult) {
            this.queryResult = queryResult;
        }

        /**
         * No check is made against pageNo or pageSize; a pageCount smaller than pageNo is stored
         * as given.
         */
        public void setPageCount(int pageCount) {
            this.pageCount = pageCount;
        }

        public void setPageNo(int pageNo) {
            this.pageNo = pageNo;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setRealeseType(int realeseType) {
            this.realeseType = realeseType;
        }

        public void setUserShopsVo(UserShopsVoEntity userShopsVo) {
            this.userShopsVo = userShopsVo;
        }

        /**
         * Passing null clears the list; getMarketReleaseVoList then returns null rather than an
         * empty list.
         */
        public void setMarketReleaseVoList(List<NewMechanicalBean> marketReleaseVoList) {
            this.marketReleaseVoList = marketReleaseVoList;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        /**
         * Returns the stored list itself, not a copy; modifying the result modifies this bean's
         * state, and the result may be null.
         */
        public List<MarketReleaseVoListEntity> getQueryResult() {
            return queryResult;
        }

        public int getPageCount() {
            return pageCount;
        }

        public int getPageNo() {
            return pageNo;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getRealeseType() {
            return realeseType;
        }

        public UserShopsVoEntity getUserShopsVo() {
            return userShopsVo;
        }

        /**
         * Same reference semantics as getQueryResult: the stored list or null, never a fresh copy.
         */
        public List<NewMechanicalBean> getMarketReleaseVoList() {
            return marketReleaseVoList;
        }

        /**
         * Returns 0 when setUserId was never called.
         */
        public int getUserId() {
            return userId;
        }
    }

}
