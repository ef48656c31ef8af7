/*
 * Turns numeric message codes into Chinese display labels, for the message category, the push kind
 * and the push title. Each method resolves the label with a switch and writes the code and label
 * to the debug log under its own tag, msg_type, msg_type1 or msg_type2, so the three lookups can
 * be told apart in the log. Unknown codes fall back to a fixed label rather than null, so callers
 * always receive a string.
 */
package com.tortelix.mechanicalsuser.jpush.msg.bean;

import com.tortelix.mechanicalsuser.util.ViewHelper;

/**
 * @Description 消息类型定义
 */

public class MsgTypeNames {


    /**
     * The switch has only a default branch, so every code gets the same fixed text prefixed by the
     * code and a colon. For example, code 137 yields "137:" followed by that text.
     */
    public static String getPushTitle(int code) {
        String title;
        switch (code) {
            default:
                title = code + ":听单，被T下线，==我也不知道是什么鬼";
        }
        ViewHelper.logTest("msg_type", code + " :" + title);
        return title;
    }

    /**
     * Codes 1 to 6 have labels. Anything else, including 0 for a missing field, gets the
     * unknown-type label. For example, code 4 returns the order-message label and logs "4: 订单消息".
     */
    public static String getMsgTypeName(int code) {
        String type;
        switch (code) {
            case 1:
                type = "系统公告";
                break;
            case 2:
                type = "注册登录";
                break;
            case 3:
                type = "认证审核";
                break;
            case 4:
                type = "订单消息";
                break;
            case 5:
                type = "账户信息(金额相关)";
                break;
            case 6:
                type = "平台消息(客户端不应该接收到)";
                break;
            default:
                type = "未知消息类型";
                break;

        }
        // The log line is written for both known and unknown codes, before returning.
        ViewHelper.logTest("msg_type1", code + ": " + type);
        return type;
    }


    /**
     * Covers the contiguous range 101 to 146. For example, 137 returns the order-listening label
     * and logs "137 :听单消息".
     */
    public static String getPushMsgName(int code) {
        String name;
        switch (code) {
            case 101:
                name = "注册成功消息";
                break;
            case 102:
                name = "接单推送";
                break;
            case 103:
                name = "机主取消通知";
                break;
            case 104:
                name = "订单开始提醒";
                break;
            case 105:
                name = "子账号接单成功";
                break;
            case 106:
                name = "注册成功后完善资料通知";
                break;
            case 107:
                name = "实名认证提醒";
                break;
            case 108:
                name = "机主子账号提前离场";
                break;
            case 109:
                name = "机主子账号申请请假";
                break;
            case 110:
                name = "机主接单成功";
                break;
            case 111:
                name = "雇主停工提醒机主";
                break;
            case 112:
                name = "雇主停工提醒子账号";
                break;
            case 113:
                name = "雇主提前完工提醒机主";
                break;
            case 114:
                name = "雇主提前完工提醒子账号";
                break;
            case 115:
                name = "雇主解雇机械提醒机主";
                break;
            case 116:
                name = "雇主解雇机械提醒子账号";
                break;
            case 117:
                name = "雇主取消订单提醒机主";
                break;
            case 118:
                name = "雇主取消订单提醒子账号";
                break;
            case 119:
                name = "机主拒绝/解雇司机";
                break;
            case 120:
                name = "临时司机接单成功";
                break;
            case 121:
                name = "雇主审核拒绝通知";
                break;
            case 122:
                name = "雇主审核通过通知";
                break;
            case 123:
                name = "机主审核拒绝通知";
                break;
            case 124:
                name = "机主审核通过通知";
                break;
            case 125:
                name = "机主机械审核拒绝通知";
                break;
            case 126:
                name = "机主机械审核通过通知";
                break;
            case 127:
                name = "派单成功";
                break;
            case 128:
                name = "司机审核拒绝通知";
                break;
            case 129:
                name = "司机审核通过通知";
                break;
            case 130:
                name = "提醒雇主是否继续要车";
                break;
            case 131:
                name = "订单开始前12小时通知雇主";
                break;
            case 132:
                name = "订单开始前12小时通知机主";
                break;
            case 133:
                name = "订单开始前12小时通知子账号";
                break;
            case 134:
                name = "平台发布公告";
                break;
            case 135:
                name = "日结订单催付款通知";
                break;
            case 136:
                name = "周结订单催付款通知";
                break;
            case 137:
                name = "听单消息";
                break;
            case 138:
                name = "提现消息";
                break;
            case 139:
                name = "机主拒绝司机";
                break;
            case 140:
                name = "解雇长期司机";
                break;
            case 141:
                name = "第一次催款通知";
                break;
            case 142:
                name = "第二次催款通知";
                break;
            case 143:
                name = "订单开始";
                break;
            case 144:
                name = "工作台刷新";
                break;
            case 145:
                name = "消纳场退卡";
                break;
            case 146:
                name = "更换消纳场";
                break;
            // Codes outside 101 to 146 share the same unknown label that getMsgTypeName uses.
            default:
                name = "未知消息类型";
        }
        ViewHelper.logTest("msg_type2", code + " :" + name);

        return name;
    }


}
