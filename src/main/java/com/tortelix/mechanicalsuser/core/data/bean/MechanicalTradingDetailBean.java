/*
 * Wraps a trading detail response. The outer class adds one data field, of type NewMechanicalBean,
 * to whatever BaseBean declares, and Gson fills both from the same JSON object. Beside it sits
 * DataEntity, a large inner class in which each accessor only sets or returns one field. No method
 * computes or checks anything. Every price and time is held as the raw string from the source, and
 * every int as parsed, or 0 when its key is absent.
 */
package com.tortelix.mechanicalsuser.core.data.bean;

/**
 * Gson fills fields inherited from BaseBean from the same object that supplies data.
 */
public class MechanicalTradingDetailBean extends BaseBean {

    /**
     * Typed as NewMechanicalBean, not DataEntity; null when the JSON lacks a data key.
     */
    private NewMechanicalBean data;

    public void setData(NewMechanicalBean data) {
        this.data = data;
    }

    public NewMechanicalBean getData() {
        return data;
    }

    /**
     * Non-static inner class. Creating one with new needs an enclosing MechanicalTradingDetailBean
     * (outer.new DataEntity()), and each instance keeps a hidden reference to that outer object.
     */
    public class DataEntity {
        /**
         * The int ids in this class read as 0 when their key is missing, so 0 is the only sign
         * that a value was absent.
         */
        private int sourceId;
        private int newDegreeType;
        /**
         * Price fields are strings, so a value such as "120.50" keeps its exact text. Nothing here
         * converts them, so a caller doing arithmetic must parse them and handle null, empty or
         * non-numeric text.
         */
        private String leaseHourPrice;
        private String requestDetails;
        private String leaseMonthPrice;
        /**
         * A String, while districtId is an int. Gson's string reading also accepts a JSON number
         * here, storing 5 as the text "5".
         */
        private String cityId;
        private String saleNumber;
        private int shopsId;
        /**
         * Time fields stay unparsed strings; ordering or comparing them requires the caller to
         * parse them in a known format first.
         */
        private String projectEndTime;
        private String areaName;
        private int id;
        private int machineTypeId;
        /**
         * Down and Top values are stored independently, and nothing enforces that the down value
         * is not above the top value; the same holds for buyPriceDown and buyPriceTop.
         */
        private String sourceBuyDownPrice;
        private String productNumber;
        private String brandTypeName;
        private int sourceType;
        private int shopKeeperId;
        /**
         * Picture fields hold a single string each; this class neither splits nor validates that
         * text.
         */
        private String sourcePictures;
        private int rentType;
        private String productTime;
        /**
         * Status, type and flag ints have no constants defined here; their values pass through
         * exactly as received.
         */
        private int upperLowerStatus;
        /**
         * Only a stored number; nothing in this class increments or recalculates it.
         */
        private int viewNumber;
        private String title;
        private int brandTypeId;
        /**
         * Contact strings are kept verbatim, with no format check.
         */
        private String personPhone;
        private String buyPriceDown;
        private String sourceBuyTopPrice;
        private String salePictures;
        private String buyPriceTop;
        private String sourceSalePrice;
        private String leaseTeamPrice;
        private String estimateProjectTime;
        private String machineTypeName;
        private String sourceAddress;
        private String salePrice;
        private int userCollectionStatus;
        private int displayFlag;
        private String updateTime;
        /**
         * Gson matches the JSON key to this exact spelling, so renaming the field would stop the
         * value from being filled unless a SerializedName annotation keeps the key.
         */
        private String parkeAddress;
        private String sourceNumber;
        private String personName;
        private String projectStartTime;
        private int districtId;
        private String createTime;
        private String projectAddress;
        private int buyType;
        /**
         * The same exact-name matching applies to this field.
         */
        private int realeseType;
        private String sourceName;
        private String sourceUnit;
        /**
         * Like newDegreeType, an int that reads as 0 when absent.
         */
        private int newDegreeLevel;

        /**
         * Setters come first and getters after. All are plain field access with no checks, so
         * setting one value never updates any other.
         */
        public void setSourceId(int sourceId) {
            this.sourceId = sourceId;
        }

        public void setNewDegreeType(int newDegreeType) {
            this.newDegreeType = newDegreeType;
        }

        public void setLeaseHourPrice(String leaseHourPrice) {
            this.leaseHourPrice = leaseHourPrice;
        }

        public void setRequestDetails(String requestDetails) {
            this.requestDetails = requestDetails;
        }

        public void setLeaseMonthPrice(String leaseMonthPrice) {
            this.leaseMonthPrice = leaseMonthPrice;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public void setSaleNumber(String saleNumber) {
            this.saleNumber = saleNumber;
        }

        public void setShopsId(int shopsId) {
            this.shopsId = shopsId;
        }

        public void setProjectEndTime(String projectEndTime) {
            this.projectEndTime = projectEndTime;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setMachineTypeId(int machineTypeId) {
            this.machineTypeId = machineTypeId;
        }

        public void setSourceBuyDownPrice(String sourceBuyDownPrice) {
            this.sourceBuyDownPrice = sourceBuyDownPrice;
        }

        public void setProductNumber(String productNumber) {
            this.productNumber = productNumber;
        }

        public void setBrandTypeName(String brandTypeName) {
            this.brandTypeName = brandTypeName;
        }

        public void setSourceType(int sourceType) {
            this.sourceType = sourceType;
        }

        public void setShopKeeperId(int shopKeeperId) {
            this.shopKeeperId = shopKeeperId;
        }

        public void setSourcePictures(String sourcePictures) {
            this.sourcePictures = sourcePictures;
        }

        public void setRentType(int rentType) {
            this.rentType = rentType;
        }

        public void setProductTime(String productTime) {
            this.productTime = productTime;
        }

        public void setUpperLowerStatus(int upperLowerStatus) {
            this.upperLowerStatus = upperLowerStatus;
        }

        public void setViewNumber(int viewNumber) {
            this.viewNumber = viewNumber;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setBrandTypeId(int brandTypeId) {
            this.brandTypeId = brandTypeId;
        }

        public void setPersonPhone(String personPhone) {
            this.personPhone = personPhone;
        }

        public void setBuyPriceDown(String buyPriceDown) {
            this.buyPriceDown = buyPriceDown;
        }

        public void setSourceBuyTopPrice(String sourceBuyTopPrice) {
            this.sourceBuyTopPrice = sourceBuyTopPrice;
        }

        public void setSalePictures(String salePictures) {
            this.salePictures = salePictures;
        }

        public void setBuyPriceTop(String buyPriceTop) {
            this.buyPriceTop = buyPriceTop;
        }

        public void setSourceSalePrice(String sourceSalePrice) {
            this.sourceSalePrice = sourceSalePrice;
        }

        public void setLeaseTeamPrice(String leaseTeamPrice) {
            this.leaseTeamPrice = leaseTeamPrice;
        }

        public void setEstimateProjectTime(String estimateProjectTime) {
            this.estimateProjectTime = estimateProjectTime;
        }

        public void setMachineTypeName(String machineTypeName) {
            this.machineTypeName = machineTypeName;
        }

        public void setSourceAddress(String sourceAddress) {
            this.sourceAddress = sourceAddress;
        }

        public void setSalePrice(String salePrice) {
            this.salePrice = salePrice;
        }

        public void setUserCollectionStatus(int userCollectionStatus) {
            this.userCollectionStatus = userCollectionStatus;
        }

        public void setDisplayFlag(int displayFlag) {
            this.displayFlag = displayFlag;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setParkeAddress(String parkeAddress) {
            this.parkeAddress = parkeAddress;
        }

        public void setSourceNumber(String sourceNumber) {
            this.sourceNumber = sourceNumber;
        }

        public void setPersonName(String personName) {
            this.personName = personName;
        }

        public void setProjectStartTime(String projectStartTime) {
            this.projectStartTime = projectStartTime;
        }

        public void setDistrictId(int districtId) {
            this.districtId = districtId;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setProjectAddress(String projectAddress) {
            this.projectAddress = projectAddress;
        }

        public void setBuyType(int buyType) {
            this.buyType = buyType;
        }

        public void setRealeseType(int realeseType) {
            this.realeseType = realeseType;
        }

        public void setSourceName(String sourceName) {
            this.sourceName = sourceName;
        }

        public void setSourceUnit(String sourceUnit) {
            this.sourceUnit = sourceUnit;
        }

        public void setNewDegreeLevel(int newDegreeLevel) {
            this.newDegreeLevel = newDegreeLevel;
        }

        /**
         * Getters return fields unchanged; the String getters return null when the key was absent
         * or JSON null.
         */
        public int getSourceId() {
            return sourceId;
        }

        public int getNewDegreeType() {
            return newDegreeType;
        }

        public String getLeaseHourPrice() {
            return leaseHourPrice;
        }

        public String getRequestDetails() {
            return requestDetails;
        }

        public String getLeaseMonthPrice() {
            return leaseMonthPrice;
        }

        public String getCityId() {
            return cityId;
        }

        public String getSaleNumber() {
            return saleNumber;
        }

        public int getShopsId() {
            return shopsId;
        }

        public String getProjectEndTime() {
            return projectEndTime;
        }

        public String getAreaName() {
            return areaName;
        }

        public int getId() {
            return id;
        }

        public int getMachineTypeId() {
            return machineTypeId;
        }

        public String getSourceBuyDownPrice() {
            return sourceBuyDownPrice;
        }

        public String getProductNumber() {
            return productNumber;
        }

        public String getBrandTypeName() {
            return brandTypeName;
        }

        public int getSourceType() {
            return sourceType;
        }

        public int getShopKeeperId() {
            return shopKeeperId;
        }

        public String getSourcePictures() {
            return sourcePictures;
        }

        public int getRentType() {
            return rentType;
        }

        public String getProductTime() {
            return productTime;
        }

        public int getUpperLowerStatus() {
            return upperLowerStatus;
        }

        public int getViewNumber() {
            return viewNumber;
        }

        public String getTitle() {
            return title;
        }

        public int getBrandTypeId() {
            return brandTypeId;
        }

        public String getPersonPhone() {
            return personPhone;
        }

        public String getBuyPriceDown() {
            return buyPriceDown;
        }

        public String getSourceBuyTopPrice() {
            return sourceBuyTopPrice;
        }

        public String getSalePictures() {
            return salePictures;
        }

        public String getBuyPriceTop() {
            return buyPriceTop;
        }

        public String getSourceSalePrice() {
            return sourceSalePrice;
        }

        public String getLeaseTeamPrice() {
            return leaseTeamPrice;
        }

        public String getEstimateProjectTime() {
            return estimateProjectTime;
        }

        public String getMachineTypeName() {
            return machineTypeName;
        }

        public String getSourceAddress() {
            return sourceAddress;
        }

        public String getSalePrice() {
            return salePrice;
        }

        public int getUserCollectionStatus() {
            return userCollectionStatus;
        }

        public int getDisplayFlag() {
            return displayFlag;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getParkeAddress() {
            return parkeAddress;
        }

        public String getSourceNumber() {
            return sourceNumber;
        }

        public String getPersonName() {
            return personName;
        }

        public String getProjectStartTime() {
            return projectStartTime;
        }

        public int getDistrictId() {
            return districtId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getProjectAddress() {
            return projectAddress;
        }

        public int getBuyType() {
            return buyType;
        }

        public int getRealeseType() {
            return realeseType;
        }

        public String getSourceName() {
            return sourceName;
        }

        public String getSourceUnit() {
            return sourceUnit;
        }

        public int getNewDegreeLevel() {
            return newDegreeLevel;
        }
    }
}
