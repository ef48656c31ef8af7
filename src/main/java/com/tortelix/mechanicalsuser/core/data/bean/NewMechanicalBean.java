/*
 * Carries one listing as a flat serializable record; each accessor reads or writes a single field
 * with no validation or conversion. Its fields mirror
 * MyStoreBean.DataEntity.MarketReleaseVoListEntity by name, with two differences. Here, buy, sale
 * and source prices are double, while the three lease prices and newUpperLower are int. It also
 * adds userCollectionStatus. DataEntity's marketReleaseVoList holds instances of this class, and
 * unset fields read as 0, 0.0 or null.
 */
package com.tortelix.mechanicalsuser.core.data.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime computes one from the class structure. Changing
 * a field's type, such as a lease price from int to double, makes earlier serialized instances
 * fail to deserialize with InvalidClassException.
 */
public class NewMechanicalBean implements Serializable {

    private int buyType;
    private String areaName;
    private int brandTypeId;
    private String brandTypeName;
    /**
     * double cannot hold most decimal fractions exactly; for example, 0.1 + 0.2 yields
     * 0.30000000000000004. Round sums of these prices before displaying them.
     */
    private double buyPriceDown;
    private double buyPriceTop;
    private String cityId;
    private String createTime;
    private int displayFlag;
    private int districtId;
    private String estimateProjectTime;
    private int id;
    /**
     * Whole numbers only. A price of 99.5 cannot be represented, and an unset price reads 0, the
     * same as a real price of 0.
     */
    private int leaseHourPrice;
    private int leaseMonthPrice;
    private int leaseTeamPrice;
    private int machineTypeId;
    private String machineTypeName;
    private String newDegreeLevel;
    private int newDegreeType;
    /**
     * int here but String in MarketReleaseVoListEntity, so values moved between the two classes
     * must be converted.
     */
    private int newUpperLower;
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
     * Numeric, so ordering is by value (9.0 < 10.0), unlike the text form in
     * MarketReleaseVoListEntity.
     */
    private double salePrice;
    private int shopsId;
    private String sourceAddress;
    private double sourceBuyDownPrice;
    private double sourceBuyTopPrice;
    private int sourceId;
    private String sourceName;
    private double sourceSalePrice;
    private int sourceType;
    private String sourceUnit;
    private String title;
    private String updateTime;
    private int upperLowerStatus;
    private int viewNumber;


    private int saleNumber;
    private int sourceNumber;
    private String salePictures;
    private String sourcePictures;
    private int shopKeeperId;
    /**
     * Has no counterpart in MarketReleaseVoListEntity, so it can only be read for items held in
     * DataEntity's marketReleaseVoList.
     */
    private int userCollectionStatus;

    /**
     * Returns 0 when the status was never set, indistinguishable from an explicit 0.
     */
    public int getUserCollectionStatus() {
        return userCollectionStatus;
    }

    public void setUserCollectionStatus(int userCollectionStatus) {
        this.userCollectionStatus = userCollectionStatus;
    }

    public int getShopKeeperId() {
        return shopKeeperId;
    }

    public void setShopKeeperId(int shopKeeperId) {
        this.shopKeeperId = shopKeeperId;
    }

    public int getSaleNumber() {
        return saleNumber;
    }

    public void setSaleNumber(int saleNumber) {
        this.saleNumber = saleNumber;
    }

    public int getSourceNumber() {
        return sourceNumber;
    }

    public void setSourceNumber(int sourceNumber) {
        this.sourceNumber = sourceNumber;
    }

    public String getSalePictures() {
        return salePictures;
    }

    public void setSalePictures(String salePictures) {
        this.salePictures = salePictures;
    }

    public String getSourcePictures() {
        return sourcePictures;
    }

    public void setSourcePictures(String sourcePictures) {
        this.sourcePictures = sourcePictures;
    }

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

    public double getBuyPriceDown() {
        return buyPriceDown;
    }

    /**
     * Accepts any double, including negative values, NaN and infinity. Nothing checks it against
     * buyPriceTop, so a lower bound above the upper bound is stored as given.
     */
    public void setBuyPriceDown(double buyPriceDown) {
        this.buyPriceDown = buyPriceDown;
    }

    public double getBuyPriceTop() {
        return buyPriceTop;
    }

    public void setBuyPriceTop(double buyPriceTop) {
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

    public int getLeaseHourPrice() {
        return leaseHourPrice;
    }

    /**
     * Takes only an int, so a textual price such as "99.5" cannot pass through this setter without
     * losing its fraction.
     */
    public void setLeaseHourPrice(int leaseHourPrice) {
        this.leaseHourPrice = leaseHourPrice;
    }

    public int getLeaseMonthPrice() {
        return leaseMonthPrice;
    }

    public void setLeaseMonthPrice(int leaseMonthPrice) {
        this.leaseMonthPrice = leaseMonthPrice;
    }

    public int getLeaseTeamPrice() {
        return leaseTeamPrice;
    }

    public void setLeaseTeamPrice(int leaseTeamPrice) {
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

    public int getNewUpperLower() {
        return newUpperLower;
    }

    /**
     * Takes an int where the sibling entity stores the same-named field as String.
     */
    public void setNewUpperLower(int newUpperLower) {
        this.newUpperLower = newUpperLower;
    }

    /**
     * Per-item paging value, independent of the page-level fields in DataEntity.
     */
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

    public double getSalePrice() {
        return salePrice;
    }

    /**
     * Stored as given with no range check; 0.0 is both the default and a possible real price.
     */
    public void setSalePrice(double salePrice) {
        this.salePrice = salePrice;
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

    public double getSourceBuyDownPrice() {
        return sourceBuyDownPrice;
    }

    public void setSourceBuyDownPrice(double sourceBuyDownPrice) {
        this.sourceBuyDownPrice = sourceBuyDownPrice;
    }

    public double getSourceBuyTopPrice() {
        return sourceBuyTopPrice;
    }

    public void setSourceBuyTopPrice(double sourceBuyTopPrice) {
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

    public double getSourceSalePrice() {
        return sourceSalePrice;
    }

    /**
     * Same double semantics as salePrice: inexact decimal fractions and no range check.
     */
    public void setSourceSalePrice(double sourceSalePrice) {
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
     * int status with default 0; no set of allowed values is enforced here.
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

    /**
     * Stored as given. Because it is an int, a caller incrementing past 2147483647 would wrap to a
     * negative count.
     */
    public void setViewNumber(int viewNumber) {
        this.viewNumber = viewNumber;
    }
}
