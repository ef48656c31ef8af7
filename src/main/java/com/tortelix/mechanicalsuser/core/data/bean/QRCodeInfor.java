/*
 * Holds a decoded QR payload: a String type code and a ContentBean with the ids and names the code
 * carried. Unlike most beans in this package it does not extend BaseBean. Accessors only store and
 * return fields; ContentBean declares some fields after its methods, which Java allows.
 */
package com.tortelix.mechanicalsuser.core.data.bean;

/**
 * 二维码解码
 */

public class QRCodeInfor {
    //type	类型	 1:微信    2:打卡    3:车辆详情

    private  String type;
    /**
     * type is a String, so the codes in the comment above are matched with equals, for example
     * "2".equals(getType()).
     */
    private ContentBean content;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public static class ContentBean {
        /**
         * routeId is a String here while RouteInfo and PunchRecordBean hold it as a long, so
         * passing it on needs a conversion such as Long.parseLong.
         */
        private String routeId;
        private int machineId;

        public String getRouteId() {
            return routeId;
        }

        public void setRouteId(String routeId) {
            this.routeId = routeId;
        }

        public int getMachineId() {
            return machineId;
        }

        public void setMachineId(int machineId) {
            this.machineId = machineId;
        }

        public int getDriverId() {
            return driverId;
        }

        public void setDriverId(int driverId) {
            this.driverId = driverId;
        }

        public int getSiteId() {
            return siteId;
        }

        public void setSiteId(int siteId) {
            this.siteId = siteId;
        }

        public String getCarNum() {
            return carNum;
        }

        public void setCarNum(String carNum) {
            this.carNum = carNum;
        }

        /**
         * driverId and siteId read 0 when absent; carNum and siteName stay null.
         */
        private int driverId;
        private int siteId;
        private String carNum;

        public String getSiteName() {
            return siteName;
        }

        public void setSiteName(String siteName) {
            this.siteName = siteName;
        }

        private String siteName;
    }
}
