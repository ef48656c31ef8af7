/*
 * Extends BasePayBean with three stored values: a list of payment way entries, a total-work value
 * kept as text, and a pay amount as a double. Each is only set and returned by plain accessors,
 * with no checks.
 */
package com.tortelix.mechanicalsuser.core.data.bean;

import java.util.List;

public class TempDriverPayInfo extends BasePayBean {

    private List<PayWayInfor.DataBean.PayWaysBean> payWays;

    public List<PayWayInfor.DataBean.PayWaysBean> getPayWays() {
        return payWays;
    }

    /**
     * Keeps the given list itself rather than a copy, so later changes to that list show through
     * getPayWays.
     */
    public void setPayWays(List<PayWayInfor.DataBean.PayWaysBean> payWays) {
        this.payWays = payWays;
    }

    private String totalWork;
    private double payMoney;

    public String getTotalWork() {
        return totalWork;
    }

    public void setTotalWork(String totalWork) {
        this.totalWork = totalWork;
    }

    public double getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(double payMoney) {
        this.payMoney = payMoney;
    }
}
