/*
 * Holds one market listing detail in a single DataBean reached through getData(), with no logic
 * beyond storing and returning values. Field types are mixed: ids and codes are mostly ints that
 * read 0 when unset, prices are doubles or ints, and several fields are typed Object. Those Object
 * fields take any value and need a runtime type check before use. Codes such as realeseType,
 * rentType and displayFlag are only stored, and nothing here branches on them or checks that the
 * other fields fit the chosen kind.
 */
package com.tortelix.mechanicalsuser.core.data.bean;

public class MarketMechanicalsDetail extends BaseBean {

    /**
     * id : 主键id
     * realeseType : 发布类型：1.求购 2.出租 3.出售 4.发招工 5.找招工
     * sourceId : 来源id（求购来源于求购单表id，出租出售来源于机型价格表id，发招工找招工来源于求职表id）
     * sourceName : 来源名称（求购来源于求购单表name，出租出售来源于机型价格表名称，发招工找招工来源于工种字典表）
     * machineTypeId : 机械类型
     * machineTypeName : （类型名称）
     * brandTypeId : 品牌类型（个人趟子选择不发品牌）
     * brandTypeName : （品牌名称）
     * title : 标题（趟子类选填，求购必填）
     * buyType : 购买类型 1:公对公 2:私对私
     * buyPriceDown : 买价下限 单位（元）
     * buyPriceTop : 买价上限 单位（元）
     * productNumber : 产品编号
     * requestDetails : 需求说明
     * newDegreeType : 新旧程度类型：1.成色 2.自定义
     * newDegreeLevel : 成色等级：（1:90% 2:80% 3:70% 4:60% 5:50% 6:40% 7:30% 8:20% 9:10%）
     * upperLowerStatus : 上架状态 0下架 1上架
     * productTime : 出厂时间
     * cityId : 城市id
     * districtId : 区域id
     * areaName : 区域名称
     * parkeAddress : 停放地址
     * salePrice : 销售金额(元/小时)
     * saleNumber : 销售台量
     * salePictures : 图片集
     * estimateProjectTime : 大概项目时长
     * projectStartTime : 进场时间
     * projectEndTime : 退场时间-辅助求购类的退场时间
     * projectAddress : 项目地址（个人求购选填）
     * rentType : 出租类型:16.土石方 17.非土石方
     * leaseHourPrice : 租赁单价（元/小时）
     * leaseMonthPrice : 租赁单价（元/月）
     * leaseTeamPrice : 承包单价（元/车次、元/斗、元/方）
     * sourceType : 来源类型 1.单位 2：个人
     * sourceSalePrice : 出售单价（元）
     * sourceNumber : 供应量
     * sourceUnit : 供应量单位
     * sourceBuyDownPrice : 求购单价下限（元）
     * sourceBuyTopPrice : 求购单价上限（元）
     * sourceAddress : 求购地址
     * sourcePictures : 图片集
     * personName : 联系人
     * personPhone : 电话
     * viewNumber : 查看量
     * shopsId : 店铺id
     * shopKeeperId : 掌柜id
     * displayFlag : 显示辅助类型：1.资讯 2.招聘 3.供求 4.租赁 5.地产
     * createTime : 创建时间
     * updateTime : 更新时间
     * userCollectionStatus : 用户是否收藏改商品辅助类型 0:没收藏 1:收藏
     */
    private DataBean data;

    /**
     * Returns null until setData is called, and every detail read goes through this object, so
     * check it first.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Stores the given reference without copying it, so later changes to that DataBean show
     * through.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Unlike the outer class it does not extend BaseBean, and neither class here implements
     * Serializable.
     */
    public static class DataBean {
        /**
         * id and the other int ids read 0 when never set, so 0 cannot be told apart from a missing
         * id.
         */
        private int id;
        /**
         * Stored as a bare int, with nothing checking it against the listed codes, and an unset
         * value reads 0, which matches none of them.
         */
        private int realeseType;
        /**
         * sourceId is typed Object while most ids are ints, so it may hold a number or text.
         * Compare it by runtime type, because Integer.valueOf(5).equals(5L) is false.
         */
        private Object sourceId;
        private String sourceName;
        private int machineTypeId;
        private String machineTypeName;
        /**
         * Typed Object, so a missing brand stays null rather than reading 0 as machineTypeId does.
         */
        private Object brandTypeId;
        private String brandTypeName;
        private String title;
        /**
         * An unset buyType reads 0, which matches neither listed value.
         */
        private int buyType;
        /**
         * buyPriceDown and buyPriceTop are separate doubles, with no check that the lower bound is
         * not above the upper. String.valueOf(1500.0) gives "1500.0", so display code has to
         * format them itself.
         */
        private double buyPriceDown;
        private double buyPriceTop;
        /**
         * Typed Object, so it comes back as whatever was set, whether a number, text or null.
         */
        private Object productNumber;
        private String requestDetails;
        private int newDegreeType;
        /**
         * Nothing here converts the level to a percentage. By the table above, level n stands for
         * (10 − n) × 10%, so 3 gives 70%, and the unset default 0 matches no entry.
         */
        private int newDegreeLevel;
        /**
         * An unset value reads 0, the same as the off-shelf code, so a missing status looks like
         * an off-shelf listing.
         */
        private int upperLowerStatus;
        private String productTime;
        /**
         * cityId is typed Object while districtId is an int, so they need different handling: a
         * missing cityId is null and a missing districtId reads 0.
         */
        private Object cityId;
        private int districtId;
        private String areaName;
        private String parkeAddress;
        /**
         * salePrice is a double, so sums can pick up binary rounding, as in 0.1 + 0.2 giving
         * 0.30000000000000004. Exact money arithmetic needs BigDecimal.
         */
        private double salePrice;
        /**
         * Typed Object, unlike the int counts, so check its type before any arithmetic.
         */
        private Object saleNumber;
        /**
         * salePictures is one String while sourcePictures is typed Object, so the two image fields
         * are read differently.
         */
        private String salePictures;
        /**
         * An int with no unit given in this class, so it holds whole values only.
         */
        private int estimateProjectTime;
        /**
         * projectStartTime is a String but projectEndTime is typed Object, so the end time may be
         * null or another type and must be checked before it is used as text.
         */
        private String projectStartTime;
        private Object projectEndTime;
        private Object projectAddress;
        /**
         * An unset rentType reads 0, which is neither listed code, so a missing type can be told
         * apart from both.
         */
        private int rentType;
        /**
         * The three lease prices are ints and carry only whole amounts, unlike the double sale and
         * buy prices, so a value such as 12.5 cannot be held here.
         */
        private int leaseHourPrice;
        private int leaseMonthPrice;
        private int leaseTeamPrice;
        /**
         * Reads 0 when unset, outside both listed source types.
         */
        private int sourceType;
        /**
         * sourceSalePrice and the two source buy bounds are doubles, and like the buy range they
         * have no check that the lower bound is below the upper.
         */
        private double sourceSalePrice;
        /**
         * sourceNumber and sourceUnit are both typed Object, so a quantity and its unit are read
         * separately and each needs its own type check.
         */
        private Object sourceNumber;
        private Object sourceUnit;
        private double sourceBuyDownPrice;
        private double sourceBuyTopPrice;
        /**
         * sourceAddress and sourcePictures are typed Object, unlike the String parkeAddress and
         * salePictures.
         */
        private Object sourceAddress;
        private Object sourcePictures;
        /**
         * The contact name and phone are plain Strings with no format check.
         */
        private String personName;
        private String personPhone;
        /**
         * The view count is only stored here and changes only through its setter.
         */
        private int viewNumber;
        private int shopsId;
        /**
         * createTime and updateTime are text, so sorting by them compares strings unless the
         * caller parses them first.
         */
        private String createTime;
        private String updateTime;
        private int shopKeeperId;
        /**
         * Reads 0 when unset, which matches none of the listed display types.
         */
        private int displayFlag;
        /**
         * Reads 0 when unset, which matches the not-collected code, so a missing value shows as
         * not collected.
         */
        private int userCollectionStatus;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getRealeseType() {
            return realeseType;
        }

        public void setRealeseType(int realeseType) {
            this.realeseType = realeseType;
        }

        /**
         * Returns the raw Object, and casting it without a type check can throw
         * ClassCastException.
         */
        public Object getSourceId() {
            return sourceId;
        }

        public void setSourceId(Object sourceId) {
            this.sourceId = sourceId;
        }

        public String getSourceName() {
            return sourceName;
        }

        public void setSourceName(String sourceName) {
            this.sourceName = sourceName;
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

        public Object getBrandTypeId() {
            return brandTypeId;
        }

        public void setBrandTypeId(Object brandTypeId) {
            this.brandTypeId = brandTypeId;
        }

        public String getBrandTypeName() {
            return brandTypeName;
        }

        public void setBrandTypeName(String brandTypeName) {
            this.brandTypeName = brandTypeName;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getBuyType() {
            return buyType;
        }

        public void setBuyType(int buyType) {
            this.buyType = buyType;
        }

        public double getBuyPriceDown() {
            return buyPriceDown;
        }

        public void setBuyPriceDown(double buyPriceDown) {
            this.buyPriceDown = buyPriceDown;
        }

        public double getBuyPriceTop() {
            return buyPriceTop;
        }

        public void setBuyPriceTop(double buyPriceTop) {
            this.buyPriceTop = buyPriceTop;
        }

        public Object getProductNumber() {
            return productNumber;
        }

        public void setProductNumber(Object productNumber) {
            this.productNumber = productNumber;
        }

        public String getRequestDetails() {
            return requestDetails;
        }

        public void setRequestDetails(String requestDetails) {
            this.requestDetails = requestDetails;
        }

        public int getNewDegreeType() {
            return newDegreeType;
        }

        public void setNewDegreeType(int newDegreeType) {
            this.newDegreeType = newDegreeType;
        }

        public int getNewDegreeLevel() {
            return newDegreeLevel;
        }

        public void setNewDegreeLevel(int newDegreeLevel) {
            this.newDegreeLevel = newDegreeLevel;
        }

        public int getUpperLowerStatus() {
            return upperLowerStatus;
        }

        public void setUpperLowerStatus(int upperLowerStatus) {
            this.upperLowerStatus = upperLowerStatus;
        }

        public String getProductTime() {
            return productTime;
        }

        public void setProductTime(String productTime) {
            this.productTime = productTime;
        }

        public Object getCityId() {
            return cityId;
        }

        public void setCityId(Object cityId) {
            this.cityId = cityId;
        }

        public int getDistrictId() {
            return districtId;
        }

        public void setDistrictId(int districtId) {
            this.districtId = districtId;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public String getParkeAddress() {
            return parkeAddress;
        }

        public void setParkeAddress(String parkeAddress) {
            this.parkeAddress = parkeAddress;
        }

        /**
         * Returns 0.0 when never set, the same as a genuine zero price.
         */
        public double getSalePrice() {
            return salePrice;
        }

        public void setSalePrice(double salePrice) {
            this.salePrice = salePrice;
        }

        public Object getSaleNumber() {
            return saleNumber;
        }

        public void setSaleNumber(Object saleNumber) {
            this.saleNumber = saleNumber;
        }

        public String getSalePictures() {
            return salePictures;
        }

        public void setSalePictures(String salePictures) {
            this.salePictures = salePictures;
        }

        public int getEstimateProjectTime() {
            return estimateProjectTime;
        }

        public void setEstimateProjectTime(int estimateProjectTime) {
            this.estimateProjectTime = estimateProjectTime;
        }

        public String getProjectStartTime() {
            return projectStartTime;
        }

        public void setProjectStartTime(String projectStartTime) {
            this.projectStartTime = projectStartTime;
        }

        public Object getProjectEndTime() {
            return projectEndTime;
        }

        public void setProjectEndTime(Object projectEndTime) {
            this.projectEndTime = projectEndTime;
        }

        public Object getProjectAddress() {
            return projectAddress;
        }

        public void setProjectAddress(Object projectAddress) {
            this.projectAddress = projectAddress;
        }

        public int getRentType() {
            return rentType;
        }

        public void setRentType(int rentType) {
            this.rentType = rentType;
        }

        public int getLeaseHourPrice() {
            return leaseHourPrice;
        }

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

        public int getSourceType() {
            return sourceType;
        }

        public void setSourceType(int sourceType) {
            this.sourceType = sourceType;
        }

        public double getSourceSalePrice() {
            return sourceSalePrice;
        }

        public void setSourceSalePrice(double sourceSalePrice) {
            this.sourceSalePrice = sourceSalePrice;
        }

        public Object getSourceNumber() {
            return sourceNumber;
        }

        public void setSourceNumber(Object sourceNumber) {
            this.sourceNumber = sourceNumber;
        }

        public Object getSourceUnit() {
            return sourceUnit;
        }

        public void setSourceUnit(Object sourceUnit) {
            this.sourceUnit = sourceUnit;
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

        public Object getSourceAddress() {
            return sourceAddress;
        }

        public void setSourceAddress(Object sourceAddress) {
            this.sourceAddress = sourceAddress;
        }

        public Object getSourcePictures() {
            return sourcePictures;
        }

        public void setSourcePictures(Object sourcePictures) {
            this.sourcePictures = sourcePictures;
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

        public int getViewNumber() {
            return viewNumber;
        }

        public void setViewNumber(int viewNumber) {
            this.viewNumber = viewNumber;
        }

        public int getShopsId() {
            return shopsId;
        }

        public void setShopsId(int shopsId) {
            this.shopsId = shopsId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public int getShopKeeperId() {
            return shopKeeperId;
        }

        public void setShopKeeperId(int shopKeeperId) {
            this.shopKeeperId = shopKeeperId;
        }

        public int getDisplayFlag() {
            return displayFlag;
        }

        public void setDisplayFlag(int displayFlag) {
            this.displayFlag = displayFlag;
        }

        public int getUserCollectionStatus() {
            return userCollectionStatus;
        }

        /**
         * Stores any int as given, so values other than the two listed codes pass through
         * unchanged.
         */
        public void setUserCollectionStatus(int userCollectionStatus) {
            this.userCollectionStatus = userCollectionStatus;
        }
    }
}
