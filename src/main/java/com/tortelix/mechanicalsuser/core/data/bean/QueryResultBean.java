/*
 * Holds one query result row as a serializable object: ten private fields, each read and written
 * only through its own getter and setter, with no checks and no links between fields. Amounts and
 * dates are kept as strings exactly as set, so any parsing or formatting belongs to the code that
 * uses the bean.
 */
package com.tortelix.mechanicalsuser.core.data.bean;

import java.io.Serializable;
import java.util.List;

public class QueryResultBean implements Serializable {
    private int abnormalType;
    private String amount;
    private String endDate;
    private String machineCardNo;
    private int machineId;
    private long ownerId;
    /**
     * routeCount is its own field; nothing here keeps it equal to the size of routeIdList.
     */
    private int routeCount;
    /**
     * The setter stores the list reference it is given and the getter returns that same reference,
     * so a caller's later changes to the list show through the bean; null is stored as is.
     */
    private List<Long> routeIdList;
    private String startDate;
    private int state;

    public int getAbnormalType() {
        return abnormalType;
    }

    public void setAbnormalType(int abnormalType) {
        this.abnormalType = abnormalType;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getMachineCardNo() {
        return machineCardNo;
    }

    public void setMachineCardNo(String machineCardNo) {
        this.machineCardNo = machineCardNo;
    }

    public int getMachineId() {
        return machineId;
    }

    public void setMachineId(int machineId) {
        this.machineId = machineId;
    }

    public long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(long ownerId) {
        this.ownerId = ownerId;
    }

    public int getRouteCount() {
        return routeCount;
    }

    public void setRouteCount(int routeCount) {
        this.routeCount = routeCount;
    }

    public List<Long> getRouteIdList() {
        return routeIdList;
    }

    public void setRouteIdList(List<Long> routeIdList) {
        this.routeIdList = routeIdList;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
