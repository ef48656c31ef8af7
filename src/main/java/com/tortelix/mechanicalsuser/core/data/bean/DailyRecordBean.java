/*
 * Mutable holder that groups route entries from DailyProgressInfor under a date string. It also
 * carries its own pay status, which the caller sets.
 */
package com.tortelix.mechanicalsuser.core.data.bean;

import java.util.List;

public class DailyRecordBean {
    private List<DailyProgressInfor.DataBean.MachineRouteListBean> datas;
    private String date;
    /**
     * Set independently; nothing here derives it from the payStatus of the entries in datas.
     */
    private int payStatue;

    public void setDatas(List<DailyProgressInfor.DataBean.MachineRouteListBean> datas) {
        this.datas = datas;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setPayStatue(int payStatue) {
        this.payStatue = payStatue;
    }

    public List<DailyProgressInfor.DataBean.MachineRouteListBean> getDatas() {
        return datas;
    }

    public String getDate() {
        return date;
    }

    public int getPayStatue() {
        return payStatue;
    }
}
