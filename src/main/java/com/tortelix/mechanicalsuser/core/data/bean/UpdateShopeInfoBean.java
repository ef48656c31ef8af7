/*
 * Holds a paged list of shop records as a tree of nested objects. UpdateShopeInfoBean wraps one
 * DataEntity, which carries paging counters and a list of QueryResultEntity items, and each item
 * may point to a MarketShopsEntity holding the shop's details. Every class only stores and returns
 * values through plain setters and getters, with no checks, conversion or derived values, so
 * whatever is set is exactly what is read back. The nested classes are non-static inner classes,
 * so each DataEntity, QueryResultEntity and MarketShopsEntity needs an instance of its enclosing
 * class to be created, and keeps a reference to it.
 */
package com.tortelix.mechanicalsuser.core.data.bean;

import java.util.List;

public class UpdateShopeInfoBean extends BaseBean {

    /**
     * Stays null until setData is called, so callers walking down to the shop records must check
     * it before calling getData().getQueryResult().
     */
    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public DataEntity getData() {
        return data;
    }

    /**
     * Being an inner class rather than a static nested one, it can only be built as outerBean.new
     * DataEntity(), so any code creating it must first have an UpdateShopeInfoBean to attach it
     * to.
     */
    public class DataEntity {

        /**
         * The paging counters are primitive ints, so an unset value reads back as 0 rather than
         * null. Nothing here checks that pageNo stays within pageCount, or that rowCount matches
         * the size of queryResult.
         */
        private int pageCount;
        private int pageNo;
        private int pageSize;
        /**
         * Null until set. A missing list and an empty list are kept apart, so code that iterates
         * it must handle both cases.
         */
        private List<QueryResultEntity> queryResult;
        private int rowCount;

        public void setPageCount(int pageCount) {
            this.pageCount = pageCount;
        }

        public void setPageNo(int pageNo) {
            this.pageNo = pageNo;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        /**
         * Stores the caller's list object itself rather than a copy, so later additions or
         * removals on that list are seen through getQueryResult.
         */
        public void setQueryResult(List<QueryResultEntity> queryResult) {
            this.queryResult = queryResult;
        }

        public void setRowCount(int rowCount) {
            this.rowCount = rowCount;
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

        public List<QueryResultEntity> getQueryResult() {
            return queryResult;
        }

        public int getRowCount() {
            return rowCount;
        }

        /**
         * Another inner class, tied to an enclosing DataEntity instance. Its own pageNo and
         * pageSize fields are separate from the DataEntity counters of the same names, and nothing
         * keeps the two in step.
         */
        public class QueryResultEntity {

            /**
             * collectionType, pageNo, pageSize and userId read back as 0 when never set, while
             * realseType and marketRelease read back as null.
             */
            private int collectionType;
            private String realseType;
            /**
             * Holds the shop details for this entry. It is null until setMarketShops is called, so
             * getMarketShops() may return null and callers must check before reading shop fields.
             */
            private MarketShopsEntity marketShops;
            private int pageNo;
            private int pageSize;
            private int userId;
            private String marketRelease;

            public void setCollectionType(int collectionType) {
                this.collectionType = collectionType;
            }

            public void setRealseType(String realseType) {
                this.realseType = realseType;
            }

            public void setMarketShops(MarketShopsEntity marketShops) {
                this.marketShops = marketShops;
            }

            public void setPageNo(int pageNo) {
                this.pageNo = pageNo;
            }

            public void setPageSize(int pageSize) {
                this.pageSize = pageSize;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public void setMarketRelease(String marketRelease) {
                this.marketRelease = marketRelease;
            }

            public int getCollectionType() {
                return collectionType;
            }

            public String getRealseType() {
                return realseType;
            }

            public MarketShopsEntity getMarketShops() {
                return marketShops;
            }

            public int getPageNo() {
                return pageNo;
            }

            public int getPageSize() {
                return pageSize;
            }

            public int getUserId() {
                return userId;
            }

            public String getMarketRelease() {
                return marketRelease;
            }

            /**
             * A third level of inner class, so a QueryResultEntity instance is needed to create
             * one. It stores each shop field exactly as set, with no parsing or validation.
             */
            public class MarketShopsEntity {
                private String collectionNumber;
                private int confirmStatus;
                /**
                 * createTime and updateTime are kept as text, so any date comparison or formatting
                 * is left to the caller.
                 */
                private String createTime;
                private int id;
                private String licenceImgUrl;
                /**
                 * These paging fields repeat the names used on both enclosing levels but are
                 * stored independently of them.
                 */
                private int pageNo;
                private int pageSize;
                private String personName;
                private String saleTypeName;
                private String shopAddress;
                private int shopAreaId;
                private String shopBigImg;
                /**
                 * shopKeeperId is a String while QueryResultEntity.userId is an int, so comparing
                 * the two needs an explicit conversion.
                 */
                private String shopKeeperId;
                /**
                 * Latitude and longitude are kept as Strings, so any distance or map calculation
                 * must parse them first and cope with null or non-numeric text itself.
                 */
                private String shopLatitude;
                private String shopLongitude;
                private String shopName;
                private String shopOpenTime;
                private String shopPhone;
                private String shopProduct;
                private String shopService;
                /**
                 * A single String rather than a list; if it holds more than one image reference,
                 * splitting it is left to the caller.
                 */
                private String shopSmallImgs;
                /**
                 * shopStar and shopStatus, like confirmStatus and shopAreaId, are plain ints with
                 * no range check. Any value set is returned unchanged, and an unset one reads as
                 * 0, which cannot be told apart from an explicit 0.
                 */
                private int shopStar;
                private int shopStatus;
                private String updateTime;

                /**
                 * The accessors are listed in an order unrelated to the field order. Each one
                 * touches only its own field, so the order in which setters are called does not
                 * matter.
                 */
                public void setShopService(String shopService) {
                    this.shopService = shopService;
                }

                public void setShopStar(int shopStar) {
                    this.shopStar = shopStar;
                }


                public void setShopLatitude(String shopLatitude) {
                    this.shopLatitude = shopLatitude;
                }

                public void setShopBigImg(String shopBigImg) {
                    this.shopBigImg = shopBigImg;
                }

                public void setPageSize(int pageSize) {
                    this.pageSize = pageSize;
                }

                public void setShopName(String shopName) {
                    this.shopName = shopName;
                }

                public void setShopOpenTime(String shopOpenTime) {
                    this.shopOpenTime = shopOpenTime;
                }

                public void setUpdateTime(String updateTime) {
                    this.updateTime = updateTime;
                }

                public void setShopAddress(String shopAddress) {
                    this.shopAddress = shopAddress;
                }

                public void setShopLongitude(String shopLongitude) {
                    this.shopLongitude = shopLongitude;
                }

                public void setPersonName(String personName) {
                    this.personName = personName;
                }

                public void setShopProduct(String shopProduct) {
                    this.shopProduct = shopProduct;
                }

                public void setShopStatus(int shopStatus) {
                    this.shopStatus = shopStatus;
                }

                public void setSaleTypeName(String saleTypeName) {
                    this.saleTypeName = saleTypeName;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public void setCollectionNumber(String collectionNumber) {
                    this.collectionNumber = collectionNumber;
                }

                public void setPageNo(int pageNo) {
                    this.pageNo = pageNo;
                }

                public void setShopAreaId(int shopAreaId) {
                    this.shopAreaId = shopAreaId;
                }

                public void setConfirmStatus(int confirmStatus) {
                    this.confirmStatus = confirmStatus;
                }

                public void setShopPhone(String shopPhone) {
                    this.shopPhone = shopPhone;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setLicenceImgUrl(String licenceImgUrl) {
                    this.licenceImgUrl = licenceImgUrl;
                }

                public void setShopKeeperId(String shopKeeperId) {
                    this.shopKeeperId = shopKeeperId;
                }

                public void setShopSmallImgs(String shopSmallImgs) {
                    this.shopSmallImgs = shopSmallImgs;
                }


                public String getShopService() {
                    return shopService;
                }

                public int getShopStar() {
                    return shopStar;
                }

                public String getShopLatitude() {
                    return shopLatitude;
                }

                public String getShopBigImg() {
                    return shopBigImg;
                }

                public int getPageSize() {
                    return pageSize;
                }

                public String getShopName() {
                    return shopName;
                }

                public String getShopOpenTime() {
                    return shopOpenTime;
                }

                public String getUpdateTime() {
                    return updateTime;
                }

                public String getShopAddress() {
                    return shopAddress;
                }

                public String getShopLongitude() {
                    return shopLongitude;
                }

                public String getPersonName() {
                    return personName;
                }

                public String getShopProduct() {
                    return shopProduct;
                }

                public int getShopStatus() {
                    return shopStatus;
                }

                public String getSaleTypeName() {
                    return saleTypeName;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public String getCollectionNumber() {
                    return collectionNumber;
                }

                public int getPageNo() {
                    return pageNo;
                }

                public int getShopAreaId() {
                    return shopAreaId;
                }

                public int getConfirmStatus() {
                    return confirmStatus;
                }

                public String getShopPhone() {
                    return shopPhone;
                }

                public int getId() {
                    return id;
                }

                public String getLicenceImgUrl() {
                    return licenceImgUrl;
                }

                public String getShopKeeperId() {
                    return shopKeeperId;
                }

                public String getShopSmallImgs() {
                    return shopSmallImgs;
                }

            }
        }
    }
}
