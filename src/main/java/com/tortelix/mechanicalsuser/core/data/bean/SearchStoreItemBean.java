/*
 * A read-only shop entry with collectionNumber, shopBigImg, shopName, shopSmallImgs and shopsId.
 * It does not extend BaseBean and is the row type that SearchShopsListBean lists.
 */
package com.tortelix.mechanicalsuser.core.data.bean;

public class SearchStoreItemBean {
    private int collectionNumber;
    private String shopBigImg;
    private String shopName;
    private String shopSmallImgs;
    private int shopsId;

    public int getCollectionNumber() {
        return collectionNumber;
    }

    public String getShopBigImg() {
        return shopBigImg;
    }

    public String getShopName() {
        return shopName;
    }

    public String getShopSmallImgs() {
        return shopSmallImgs;
    }

    public int getShopsId() {
        return shopsId;
    }
}
