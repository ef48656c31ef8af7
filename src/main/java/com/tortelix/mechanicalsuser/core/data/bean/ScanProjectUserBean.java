/*
 * Holds the result of a project-user scan: a Data object with clock and work status codes,
 * machine, site and coupon details, capacity and a count. Data is reachable both as the public
 * field data and through getData and setData. Its fields are package-private, so code in this
 * package can read them directly as well as through the getters. Each accessor just stores or
 * returns a field.
 */
package com.tortelix.mechanicalsuser.core.data.bean;

import java.io.Serializable;

public class ScanProjectUserBean extends BaseBean{

    public Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public class Data implements Serializable{
        /**
         * As an int, clockStatus reads 0 when the source omits it, which by the codes above means
         * nothing is shown.
         */
        int clockStatus;//0-不显示，1-显示完成并结束施工，2-显示暂停并结束，3-参看页顶部

        String machineCarNo;

        String siteAddress;
        /**
         * tenantryOrderId is a long, so order ids beyond the int range fit; it reads 0 when unset.
         */
        long tenantryOrderId;
        /**
         * couponId is text and stays null when no coupon id is given, so callers check it before
         * use.
         */
        String couponId;//优惠卷ID接收平台发送的优惠卷ID，查看没有参加活动

        int couponType;//1:免费，2:打折

        String closingNotice;//结束竣工的备注

        String siteName;
        /**
         * capacity reads 0 when unset, which callers must not treat as a real bucket size.
         */
        int capacity;//车斗容量

        /**
         * An unset workStatus reads 0, which lies outside the listed codes 1 to 6, so callers
         * should treat 0 as no status received.
         */
        int workStatus;//  是否可以发布运单 1:正常运单 2单价超高  3:容量数不匹配 4机械未完工 5暂停状态 6尚未开启任何订单

        int count;//闲散机械的数量

        public long getTenantryOrderId() {
            return tenantryOrderId;
        }

        public void setTenantryOrderId(long tenantryOrderId) {
            this.tenantryOrderId = tenantryOrderId;
        }

        public String getSiteName() {
            return siteName;
        }

        public void setSiteName(String siteName) {
            this.siteName = siteName;
        }

        public int getClockStatus() {
            return clockStatus;
        }

        public void setClockStatus(int clockStatus) {
            this.clockStatus = clockStatus;
        }

        public String getMachineCarNo() {
            return machineCarNo;
        }

        public void setMachineCarNo(String machineCarNo) {
            this.machineCarNo = machineCarNo;
        }

        public String getSiteAddress() {
            return siteAddress;
        }

        public void setSiteAddress(String siteAddress) {
            this.siteAddress = siteAddress;
        }

        public String getCouponId() {
            return couponId;
        }

        public void setCouponId(String couponId) {
            this.couponId = couponId;
        }

        public int getCouponType() {
            return couponType;
        }

        public void setCouponType(int couponType) {
            this.couponType = couponType;
        }

        public String getClosingNotice() {
            return closingNotice;
        }

        public void setClosingNotice(String closingNotice) {
            this.closingNotice = closingNotice;
        }

        public int getCapacity() {
            return capacity;
        }

        public void setCapacity(int capacity) {
            this.capacity = capacity;
        }

        public int getWorkStatus() {
            return workStatus;
        }

        public void setWorkStatus(int workStatus) {
            this.workStatus = workStatus;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }
}
