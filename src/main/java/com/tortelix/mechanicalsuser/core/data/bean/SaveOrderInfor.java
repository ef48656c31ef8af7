package com.tortelix.mechanicalsuser.core.data.bean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * 存储订单信息
 */

public class SaveOrderInfor implements Serializable {

    /**
     * Starts at 1, as priceMode does, so both are non-zero before any value is assigned.
     */
    public int earthType = 1; // 土质

    public String projectId;
    public String projectName;
    // 租赁方式
    public int accountMethod;
    public int capacity;       // 车斗容量
    public String startDate;    // 开始日期
    public String endDate;      // 结束日期
    public int priceMode = 1;// 定价方式 计价方式 1:土方单价 2:吨位单价 3:按车次收费 4 整车费用
    public String prePrice;    // 预设金额

    public String preKm;    // 预设公里数

    public String workStartClock;       // 每日开工时间
    public String workEndClock;         // 每日结束时间
    public String workAddress;      // 施工地点
    public String givenAddress;     // 指定停车场地址
    public String estimateMachineCount;     // 预估机械数
    public String estimateTransportTimes;
    // 预估总土方量(原土方量)
    public int siteId;          // 土质ID
    public String cityCode;
    public String cityName;
    /**
     * The map values are typed Object, so this object serializes only if every value put in these
     * maps is Serializable.
     */
    public List<HashMap<String, Object>> givenSites;

}
