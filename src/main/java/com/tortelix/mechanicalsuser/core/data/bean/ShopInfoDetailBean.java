/*
 * Detail of one shop. data carries licenceImgUrl, personName, shopAddress, shopKeeperId, shopName,
 * shopOpenTime, shopPhone, shopProduct, shopService and shopSmallImgs. Only shopKeeperId is
 * numeric. The opening time, phone and every other value arrive as unparsed strings, so a caller
 * that needs another form must convert them itself.
 */
package com.tortelix.mechanicalsuser.core.data.bean;

public class ShopInfoDetailBean extends BaseBean {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private String licenceImgUrl;
        private String personName;
        private String shopAddress;
        private int shopKeeperId;
        private String shopName;
        private String shopOpenTime;
        private String shopPhone;
        private String shopProduct;
        private String shopService;
        private String shopSmallImgs;

        public String getLicenceImgUrl() {
            return licenceImgUrl;
        }

        public String getPersonName() {
            return personName;
        }

        public String getShopAddress() {
            return shopAddress;
        }

        public int getShopKeeperId() {
            return shopKeeperId;
        }

        public String getShopName() {
            return shopName;
        }

        public String getShopOpenTime() {
            return shopOpenTime;
        }

        public String getShopPhone() {
            return shopPhone;
        }

        public String getShopProduct() {
            return shopProduct;
        }

        public String getShopService() {
            return shopService;
        }

        public String getShopSmallImgs() {
            return shopSmallImgs;
        }
    }
}
