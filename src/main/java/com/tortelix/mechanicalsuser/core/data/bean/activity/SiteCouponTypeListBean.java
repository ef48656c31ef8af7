/*
 * Carries one coupon type offered by a site, with its id, price, capacity and stock, and being
 * Serializable lets it travel through Intent extras or Bundles.
 */
package com.tortelix.mechanicalsuser.core.data.bean.activity;

import java.io.Serializable;

public class SiteCouponTypeListBean implements Serializable {
    private int capacity;
    private int couponType;
    private long id;
    private int num;
    private double price;
    private int stockNum;

    public int getCapacity() {
        return capacity;
    }

    public int getCouponType() {
        return couponType;
    }

    /**
     * Only couponType, num and stockNum have setters, so capacity, id and price keep whatever
     * value the object was filled with.
     */
    public void setCouponType(int couponType) {
        this.couponType = couponType;
    }

    public long getId() {
        return id;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public double getPrice() {
        return price;
    }

    public int getStockNum() {
        return stockNum;
    }

    public void setStockNum(int stockNum) {
        this.stockNum = stockNum;
    }
}
