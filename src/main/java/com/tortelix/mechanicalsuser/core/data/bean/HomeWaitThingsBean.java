/*
 * Holds the home-page to-do payload as a three-level tree: the outer bean keeps one DataBean,
 * which keeps a list of ListBean rows, one per order. A row is reached through
 * getData().getList().get(i), and any step can be null because nothing here creates the nested
 * objects. Callers either set them or receive them already filled. Every member only stores and
 * returns a value, with no checks and nothing derived, so counts, amounts and state codes stay
 * exactly as the Strings or ints they were set to.
 */
package com.tortelix.mechanicalsuser.core.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * @describe：首页代办
 */
public class HomeWaitThingsBean extends BaseBean {
    /**
     * 列表
     */
    private DataBean data;

    /**
     * Returns null until setData is called, so check it before calling getList() on the result.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Stores the given reference without copying it, so later changes made to that DataBean show
     * through this bean.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Only holds the row list. Unlike ListBean it does not implement Serializable, so Java
     * serialization can write single rows but throws NotSerializableException on this wrapper.
     */
    public static class DataBean {
        /**
         * Null and empty both mean no rows, and callers must test for both before iterating or
         * indexing.
         */
        private List<ListBean> list;

        /**
         * Returns the stored list itself, so adding or removing through the result changes this
         * bean's rows.
         */
        public List<ListBean> getList() {
            return list;
        }

        /**
         * Stores the caller's list reference, and passing null makes getList() return null again.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One to-do order row. Because it is Serializable, every field value must be serializable
         * when it is written. The String and int fields always are, but userId, siteList and
         * showContinue are typed Object, so they must hold serializable values at that moment or
         * writing throws NotSerializableException.
         */
        public static class ListBean implements Serializable {

            /**
             * orderId : 主键id
             * projectId : 项目Id
             * earthType : 土石方类型：1.土方 2.石方
             * estimateTransportTimes : 预计运输车次
             * estimateMachineCount : 预计使用台量
             * workCount : 总工作量
             * workStartClock : 一天工作量小时（以开始时钟）
             * workEndClock : 一天工作量小时（以结束时钟）
             * diggerCount : 挖机每台每天挖几斗
             * accountMethod : 结算方式 1:按车 2:按工程量
             * currentMachineCount : 当前使用台量
             * payState : 支付状态（0.未支付 1.已支付订金  2 支付全款 3 已退订金 4.待过款  5 部分过款 6 结算待回款 '
             * orderState : 订单状态（0.待确认 1 待支付 2 待出发 3 已出发 4 进场 5.离场 6.完工 7.关闭订单）
             * projectName : 项目名称
             * projectArea : 项目地址
             * projectPerson : 项目联系人
             * projectPersonPhone : 项目联系人电话
             * cityCode : 城市code
             * toPay : 去支付（false 不显示 true 显示)
             * siteList : 工地名称集合
             * abnormalWorkCount : 异常工作量
             * totalWorkCount : 已完成工作是量
             * paymentsMade : 已付款金额
             * waitPayWork : 待付款工作量
             * paymentsDue : 应付款
             * totalAmount : 施工合计
             * isMarked 是否标记  0 未标记 1 标记
             */

            private int todayCarCount;
            /**
             * Like todayCarCount, these counts are primitive ints, so a row that was never given a
             * value reads 0, and that cannot be told apart from a real zero.
             */
            private int receivedCarCount;
            private int totalCarCount;
            /**
             * isMarked is an int, not a boolean, so tests compare numbers, as in getIsMarked() ==
             * 1. Under that test the unset default 0 and any unlisted value both count as
             * unmarked.
             */
            private int isMarked;

            /**
             * From here on, ids, counts, clock hours, amounts and state codes are Strings. Numeric
             * use needs parsing, which throws on null or non-numeric text, and code tests need
             * equals, as in "6".equals(getOrderState()), not ==.
             */
            private String orderId;
            private String projectId;
            /**
             * earthType and accountMethod keep their codes as text with no trimming, so "1"
             * matches "1".equals(...) but " 1" or "01" would not.
             */
            private String earthType;
            private String estimateTransportTimes;
            private String estimateMachineCount;
            private String workCount;
            /**
             * workStartClock and workEndClock are stored separately, with no check that the end
             * comes after the start.
             */
            private String workStartClock;
            private String workEndClock;
            /**
             * Typed Object, so it keeps whatever was set, whether a number, text or null, and
             * callers must check the runtime type before casting.
             */
            private Object userId;
            private String diggerCount;
            private String accountMethod;
            private String currentMachineCount;
            /**
             * stopWorkState and stopWorkEnd are kept as given, and nothing here ties them to
             * orderState or payState.
             */
            private String stopWorkState;
            private String stopWorkEnd;
            /**
             * payState and orderState are stored independently, so a pairing such as orderState
             * "7" with payState "0" is accepted. Any rule linking them rests with whoever sets
             * them.
             */
            private String payState;
            private String orderState;
            private String projectName;
            private String projectArea;
            private String projectPerson;
            private String projectPersonPhone;
            private String cityCode;
            /**
             * toPay is text, not a boolean, so test it with "true".equals(getToPay()).
             * Boolean.parseBoolean also gives false for null or any other text.
             */
            private String toPay;
            /**
             * The site names arrive in whatever form was set, so callers must check the type
             * before casting, for example to a List.
             */
            private Object siteList;
            /**
             * abnormalWorkCount through totalAmount are workload and money figures kept as text,
             * so they must be parsed before any arithmetic. new BigDecimal("0.1") stays exact,
             * while adding 0.1 as a double three times gives 0.30000000000000004.
             */
            private String abnormalWorkCount;
            private String totalWorkCount;
            private String paymentsMade;
            private String waitPayWork;
            private String paymentsDue;
            private String totalAmount;
            /**
             * startDate and endDate are plain Strings with no format check, so ordering them needs
             * parsing by the caller.
             */
            private String startDate;
            private String endDate;
            /**
             * Typed Object, so a caller treating it as a flag must check whether it holds a
             * Boolean, a String or a number, since each needs different handling.
             */
            private Object showContinue;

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

            public String getStopWorkEnd() {
                return stopWorkEnd;
            }

            public void setStopWorkEnd(String stopWorkEnd) {
                this.stopWorkEnd = stopWorkEnd;
            }

            /**
             * Returns the raw code text or null. Writing "2".equals(getPayState()) handles the
             * null case without a NullPointerException.
             */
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

            public String getCityCode() {
                return cityCode;
            }

            public void setCityCode(String cityCode) {
                this.cityCode = cityCode;
            }

            public String getToPay() {
                return toPay;
            }

            public void setToPay(String toPay) {
                this.toPay = toPay;
            }

            /**
             * Returns the stored Object as is, and casting it to a List without a type check can
             * throw ClassCastException.
             */
            public Object getSiteList() {
                return siteList;
            }

            public void setSiteList(Object siteList) {
                this.siteList = siteList;
            }

            public String getAbnormalWorkCount() {
                return abnormalWorkCount;
            }

            public void setAbnormalWorkCount(String abnormalWorkCount) {
                this.abnormalWorkCount = abnormalWorkCount;
            }

            public String getTotalWorkCount() {
                return totalWorkCount;
            }

            public void setTotalWorkCount(String totalWorkCount) {
                this.totalWorkCount = totalWorkCount;
            }

            public String getPaymentsMade() {
                return paymentsMade;
            }

            public void setPaymentsMade(String paymentsMade) {
                this.paymentsMade = paymentsMade;
            }

            public String getWaitPayWork() {
                return waitPayWork;
            }

            public void setWaitPayWork(String waitPayWork) {
                this.waitPayWork = waitPayWork;
            }

            public String getPaymentsDue() {
                return paymentsDue;
            }

            public void setPaymentsDue(String paymentsDue) {
                this.paymentsDue = paymentsDue;
            }

            public String getTotalAmount() {
                return totalAmount;
            }

            public void setTotalAmount(String totalAmount) {
                this.totalAmount = totalAmount;
            }

            /**
             * Returns whatever was stored, and a cast to Long fails at runtime if a String was
             * set, and the reverse.
             */
            public Object getUserId() {
                return userId;
            }

            public void setUserId(Object userId) {
                this.userId = userId;
            }

            /**
             * Returns null when nothing was set, so unboxing it as a Boolean without a check
             * throws NullPointerException.
             */
            public Object getShowContinue() {
                return showContinue;
            }

            public void setShowContinue(Object showContinue) {
                this.showContinue = showContinue;
            }

            /**
             * Returns 0 when never set, the same as a genuine zero count.
             */
            public int getReceivedCarCount() {
                return receivedCarCount;
            }

            public void setReceivedCarCount(int receivedCarCount) {
                this.receivedCarCount = receivedCarCount;
            }

            public int getTodayCarCount() {
                return todayCarCount;
            }

            public void setTodayCarCount(int todayCarCount) {
                this.todayCarCount = todayCarCount;
            }

            public int getTotalCarCount() {
                return totalCarCount;
            }

            public void setTotalCarCount(int totalCarCount) {
                this.totalCarCount = totalCarCount;
            }

            /**
             * Returns 0 when never set, so an unset row reads as unmarked.
             */
            public int getIsMarked() {
                return isMarked;
            }

            public void setIsMarked(int isMarked) {
                this.isMarked = isMarked;
            }
        }
    }
}
