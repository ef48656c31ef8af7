/*
 * Serializable JSON shape for a push message: a numeric id plus a PushExtras block carrying the
 * push code, message type, read flag and text content.
 */
package com.tortelix.mechanicalsuser.jpush.msg.bean;

import java.io.Serializable;

/**
 * @Description 推送消息json 基类
 */
public class PushMessage implements Serializable {


    /**
     * 消息id
     */
    private int messageId;

    /**
     * 附加信息
     */
    private PushExtras extras;


    public int getMessageId() {
        return messageId;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public PushExtras getExtras() {
        return extras;
    }

    public void setExtras(PushExtras extras) {
        this.extras = extras;
    }

    /**
     * A non-static inner class. Each instance keeps a reference to its enclosing PushMessage, and
     * Java serialization of a PushExtras also writes that enclosing object.
     */
    public class PushExtras implements Serializable {

        private int pushCode;
        /**
         * 消息类型
         */
        private int msgType;
        /**
         * 消息状态
         */
        private int readFlag;
        /**
         * 消息内容
         */
        private String content;


        public int getPushCode() {
            return pushCode;
        }

        public void setPushCode(int pushCode) {
            this.pushCode = pushCode;
        }

        public int getMsgType() {
            return msgType;
        }

        public void setMsgType(int msgType) {
            this.msgType = msgType;
        }

        public int getReadFlag() {
            return readFlag;
        }

        public void setReadFlag(int readFlag) {
            this.readFlag = readFlag;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }


    }
}
