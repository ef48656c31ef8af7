/*
 * Groups a date string with a list of records and a pay status; datas and date have setters, while
 * payStatue has none and stays 0 unless set reflectively.
 */
package com.tortelix.mechanicalsuser.core.data.bean;

import java.util.List;

public class LoadingRecordBean {
    private List<QueryResultBean> datas;
    private String date;
    private int payStatue;

    public List<QueryResultBean> getDatas() {
        return datas;
    }

    public void setDatas(List<QueryResultBean> datas) {
        this.datas = datas;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getPayStatue() {
        return payStatue;
    }
}
