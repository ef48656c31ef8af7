/*
 * Serializable shape that parsePayload decodes from a notification's extras JSON.
 * handleNotification needs only extraParams, using its orderId for the detail request and its
 * pushCode for the title log.
 */
package com.tortelix.mechanicalsuser.jpush.msg.bean;

import java.io.Serializable;

public class PushPayload implements Serializable {

    /**
     * 消息json 通知内容
     */
    private String content;

    /**
     * When absent, handleNotification stops before any request is made.
     */
    private ExtraParams extraParams; //附加信息


    public void setExtraParams(ExtraParams extraParams) {
        this.extraParams = extraParams;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public ExtraParams getExtraParams() {
        return extraParams;
    }

    public String getContent() {
        return content;
    }

    /**
     * A non-static inner class, so an instance is tied to an enclosing PushPayload, and
     * serializing it also writes that payload.
     */
    public class ExtraParams implements Serializable {

        /**
         * Sent as msgId by requestMsgDetail. An empty or null value means no msgId is sent.
         */
        private String orderId; //消息id
        private int pushCode; //消息类型

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getOrderId() {
            return orderId;
        }

        public int getPushCode() {
            return pushCode;
        }

        public void setPushCode(int pushCode) {
            this.pushCode = pushCode;
        }
    }
}
