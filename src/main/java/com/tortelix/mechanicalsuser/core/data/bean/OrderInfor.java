/*
 * Holds one order-list response. A few public summary fields (task date, image, counts and status
 * codes) are read and written directly, and a private DataBean is reached only through getData and
 * setData. DataBean carries a page flag and a list of OrderListBean entries. Each entry is a flat
 * Serializable record of one order, with private fields behind getters and setters. No method
 * computes anything: every accessor just stores or returns its field, so nested objects stay null
 * until the matching setter runs, and callers must check getData() and then getOrderList() for
 * null.
 */
package com.tortelix.mechanicalsuser.core.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 订单信息
 */

public class OrderInfor extends BaseBean {
    /**
     * The outer summary fields are public with no accessors, so any holder of the object can
     * change them. The int ones read 0 when never assigned, which for statue and finishStatue is
     * the same as the first listed code.
     */
    public String time;//任务日期
    //picUrl	照片
    public String img;
    /**
     * Like img above, name is an unchecked string that stays null until assigned.
     */
    public String name;
    //是否加入车辆   0:没有加入(未匹配 等待中)   1:加入车辆
    public int joinCar;
    //完成状态    status    String    0未开工,1已开工,2打卡异常,3结束工,4竣工,5未结束工
    public int finishStatue;
    //状态    statue    String   0:待施工   1:待确认   2:待支付
    public int statue;
    //所需车辆
    public int needCar;

    //上一段时间总的项目计数
    public int totalProject;
    //已完成的项目计数
    public int hasFinish;
    /**
     * vehicles has no documented meaning here; as an int it reads 0 when never set, so 0 cannot be
     * told apart from a missing value.
     */
    public int vehicles;

    /**
     * Unlike the public fields, data is private and reachable only through getData and setData; it
     * is null on a fresh instance.
     */
    private DataBean data;


    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Groups one page of results: an int paging flag and the list of orders on that page.
     */
    public static class DataBean {
        /**
         * Kept as an int rather than a boolean, so callers compare it to a number; it reads 0 when
         * never set.
         */
        private int hasNextPage;
        /**
         * Null until setOrderList is called; a null list and an empty list are different cases for
         * code that iterates.
         */
        private List<OrderListBean> orderList;

        public int getHasNextPage() {
            return hasNextPage;
        }

        public void setHasNextPage(int hasNextPage) {
            this.hasNextPage = hasNextPage;
        }

        public List<OrderListBean> getOrderList() {
            return orderList;
        }

        /**
         * Stores the caller's list reference as given, so later changes to that list show through
         * getOrderList.
         */
        public void setOrderList(List<OrderListBean> orderList) {
            this.orderList = orderList;
        }

        /**
         * Implements Serializable so a single order can be serialized on its own; every field is a
         * String or an int.
         */
        public static class OrderListBean implements Serializable {
            /**
             * diggerCount : ...
             * accountMethod : 1
             * earthType : 1
             * currentMachineCount : 2
             * workEndClock : ...
             * stopWorkState : 1
             * estimateMachineCount : 10
             * payState : 0
             * orderState : 2
             * projectName : ....
             * endDate : ...
             * projectArea : 武汉.....
             * projectId : 1
             * workStartClock : ...
             * orderId : 1
             * startDate : ...
             * estimateTransportTimes : 21
             * siteList : [{..},{..},{..}]
             * workCount : 0
             */
            private String diggerCount;
            /**
             * accountMethod, like most numeric-looking values in this record, is a String, so the
             * sample value 1 arrives as the text "1" and must be compared with equals or parsed.
             */
            private String accountMethod;
            /**
             * Counts held as text must be parsed before comparing. With the sample values
             * currentMachineCount "2" and estimateMachineCount "10", Integer.parseInt gives 2 <
             * 10, but "2".compareTo("10") is positive because '2' sorts after '1'.
             */
            private String currentMachineCount;
            private String workEndClock;
            /**
             * isMarked is one of the few int fields here, so it reads 0 when the source gives no
             * value.
             */
            private int isMarked;
            /**
             * stopWorkState, payState and orderState are String codes (the sample has "1", "0" and
             * "2"). Compare them with equals, since == on strings checks identity.
             */
            private String stopWorkState;
            private String estimateMachineCount;
            private String payState;
            private String projectPersonPhone;
            private String orderState;
            private String projectName;
            private String endDate;
            private String projectArea;
            private String projectId;
            private String workStartClock;
            /**
             * orderId and projectId are String identifiers even though the sample shows 1 for
             * each, so equality checks must use equals.
             */
            private String orderId;
            /**
             * startDate, endDate, workStartClock and workEndClock are plain strings; nothing here
             * parses or orders them, so a start later than its end goes undetected.
             */
            private String startDate;
            /**
             * receivedCarCount, totalCarCount and todayCarCount are ints, so arithmetic on them
             * needs no parsing; each is 0 when unset.
             */
            private int receivedCarCount;
            private String estimateTransportTimes;
            private String projectPerson;
            private String earthType;
            private int totalCarCount;//已完成总车数
            private int todayCarCount;//今日完成车数
            /**
             * toPay is text, so an amount keeps whatever formatting it arrived with.
             */
            private String toPay;//待付款


            /**
             * siteList is a single String although the sample shows a list of objects; any
             * per-site data has to be parsed out of it by the caller.
             */
            private String siteList;//[{..},{..},{..}]
            /**
             * workCount is text like the other counts; the sample 0 arrives as "0".
             */
            private String workCount;

            /**
             * Returns 0 rather than null when isMarked was never set, because the field is a
             * primitive int.
             */
            public int getIsMarked() {
                return isMarked;
            }

            public void setIsMarked(int isMarked) {
                this.isMarked = isMarked;
            }

            public int getReceivedCarCount() {
                return receivedCarCount;
            }

            public void setReceivedCarCount(int receivedCarCount) {
                this.receivedCarCount = receivedCarCount;
            }

            public int getTotalCarCount() {
                return totalCarCount;
            }

            public void setTotalCarCount(int totalCarCount) {
                this.totalCarCount = totalCarCount;
            }

            public int getTodayCarCount() {
                return todayCarCount;
            }

            public void setTodayCarCount(int todayCarCount) {
                this.todayCarCount = todayCarCount;
            }

            public String getToPay() {
                return toPay;
            }

            public void setToPay(String toPay) {
                this.toPay = toPay;
            }

            public String getOrderId() {
                return orderId;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public String getProjectId() {
                return projectId;
            }

            public void setProjectId(String projectId) {
                this.projectId = projectId;
            }

            public String getEarthType() {
                return earthType;
            }

            public void setEarthType(String earthType) {
                this.earthType = earthType;
            }

            public String getEstimateTransportTimes() {
                return estimateTransportTimes;
            }

            public void setEstimateTransportTimes(String estimateTransportTimes) {
                this.estimateTransportTimes = estimateTransportTimes;
            }

            public String getEstimateMachineCount() {
                return estimateMachineCount;
            }

            public void setEstimateMachineCount(String estimateMachineCount) {
                this.estimateMachineCount = estimateMachineCount;
            }

            public String getWorkCount() {
                return workCount;
            }

            public void setWorkCount(String workCount) {
                this.workCount = workCount;
            }

            public String getStartDate() {
                return startDate;
            }

            public void setStartDate(String startDate) {
                this.startDate = startDate;
            }

            public String getEndDate() {
                return endDate;
            }

            public void setEndDate(String endDate) {
                this.endDate = endDate;
            }

            public String getWorkStartClock() {
                return workStartClock;
            }

            public void setWorkStartClock(String workStartClock) {
                this.workStartClock = workStartClock;
            }

            public String getWorkEndClock() {
                return workEndClock;
            }

            public void setWorkEndClock(String workEndClock) {
                this.workEndClock = workEndClock;
            }

            public String getDiggerCount() {
                return diggerCount;
            }

            public void setDiggerCount(String diggerCount) {
                this.diggerCount = diggerCount;
            }

            public String getAccountMethod() {
                return accountMethod;
            }

            public void setAccountMethod(String accountMethod) {
                this.accountMethod = accountMethod;
            }

            public String getCurrentMachineCount() {
                return currentMachineCount;
            }

            public void setCurrentMachineCount(String currentMachineCount) {
                this.currentMachineCount = currentMachineCount;
            }

            public String getStopWorkState() {
                return stopWorkState;
            }

            public void setStopWorkState(String stopWorkState) {
                this.stopWorkState = stopWorkState;
            }

            public String getPayState() {
                return payState;
            }

            public void setPayState(String payState) {
                this.payState = payState;
            }

            public String getOrderState() {
                return orderState;
            }

            public void setOrderState(String orderState) {
                this.orderState = orderState;
            }

            public String getProjectName() {
                return projectName;
            }

            public void setProjectName(String projectName) {
                this.projectName = projectName;
            }

            public String getProjectArea() {
                return projectArea;
            }

            public void setProjectArea(String projectArea) {
                this.projectArea = projectArea;
            }

            public String getProjectPerson() {
                return projectPerson;
            }

            public void setProjectPerson(String projectPerson) {
                this.projectPerson = projectPerson;
            }

            public String getProjectPersonPhone() {
                return projectPersonPhone;
            }

            public void setProjectPersonPhone(String projectPersonPhone) {
                this.projectPersonPhone = projectPersonPhone;
            }

            /**
             * Returns the raw siteList text unchanged, or null if it was never set.
             */
            public String getSiteList() {
                return siteList;
            }

            public void setSiteList(String siteList) {
                this.siteList = siteList;
            }
        }
    }

}
