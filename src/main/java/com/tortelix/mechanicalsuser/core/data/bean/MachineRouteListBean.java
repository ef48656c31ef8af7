/*
 * Holds one route row entirely as Strings, with no base class, no Serializable marker, and no
 * parsing or checks, so numbers and codes stay text.
 */
package com.tortelix.mechanicalsuser.core.data.bean;

/**
 * @describe 机械线路明细
 */
public class MachineRouteListBean {

    /**
     * childImg : 图片集（多个逗号隔开）
     * machineCarNo : 车牌号
     * count : 工作量
     * totalAmount : 结算金额
     * payState: 支付状态（0.未支付 1.已支付订金 2 支付全款 3 已退订金）
     * childId : 子订单id,用于查询线路全部信息
     */

    private String childImg;
    /**
     * The plate number is stored exactly as given, with no format check.
     */
    private String machineCarNo;
    /**
     * count and totalAmount are text, so any sum over rows must parse each one first, and parsing
     * throws on null or non-numeric values.
     */
    private String count;
    private String totalAmount;
    /**
     * payState is text, so compare codes with equals, as in "2".equals(getPayState()), which also
     * copes with null.
     */
    private String payState;
    private String childId;

    /**
     * childImg packs several images into one String that the caller splits.
     * "a.jpg,b.jpg".split(",") gives two entries, while "".split(",") gives one empty entry.
     */
    public String getChildImg() {
        return childImg;
    }

    public void setChildImg(String childImg) {
        this.childImg = childImg;
    }

    public String getMachineCarNo() {
        return machineCarNo;
    }

    public void setMachineCarNo(String machineCarNo) {
        this.machineCarNo = machineCarNo;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getPayState() {
        return payState;
    }

    public void setPayState(String payState) {
        this.payState = payState;
    }

    /**
     * Returns null when never set, so check it before using it as a lookup key.
     */
    public String getChildId() {
        return childId;
    }

    public void setChildId(String childId) {
        this.childId = childId;
    }
}
