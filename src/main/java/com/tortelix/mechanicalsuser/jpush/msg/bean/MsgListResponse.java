/*
 * Response body for the message list and message detail requests, decoded from the server reply
 * and handed to SingleCallback. data holds a paging cursor, a total and the list of MsgItem.
 * handleNotification reads data.items, saves them to the local stores and maps an item's msgType
 * and pushType through MsgTypeNames.
 */
package com.tortelix.mechanicalsuser.jpush.msg.bean;

import com.tortelix.mechanicalsuser.core.data.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 消息中心列表及详情数据 JavaBean
 */
public class MsgListResponse extends BaseBean implements Serializable{


    /**
     * May be null when the reply has no data. handleNotification checks this before reading items.
     */
    private MsgListData data;



    public void setData(MsgListData data) {
        this.data = data;
    }

    public MsgListData getData() {
        return data;
    }

    public static class MsgListData implements Serializable {

        /**
         * Kept as text and passed through unchanged.
         */
        private String nextCursor;
        /**
         * May be null or empty. handleNotification treats both the same and then skips saving.
         */
        private List<MsgItem> items;
        /**
         * Stays 0 when the reply omits it.
         */
        private int total;


        public void setNextCursor(String nextCursor) {
            this.nextCursor = nextCursor;
        }

        public void setItems(List<MsgItem> items) {
            this.items = items;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public String getNextCursor() {
            return nextCursor;
        }

        public List<MsgItem> getItems() {
            return items;
        }

        public int getTotal() {
            return total;
        }

        /**
         * Static nested class, so it can be created and serialized without a MsgListResponse.
         * msgId, msgBody, type1 and type2 have getters but no setters, so code can only read them.
         * id, time, type and status have setters but no getters.
         */
        public static class MsgItem implements Serializable {


            /**
             * Mapped to a name by MsgTypeNames.getPushMsgName, which knows codes 101 to 146.
             */
            private int pushType;
            private String title;
            private String content;
            /**
             * 发送时间
             */
            private long createTime;
            /**
             * 消息类型
             */
            private int msgType;
            /**
             * 阅读状态
             */
            private int readStatus;
            private long id;
            private long msgId;
            private String msgBody;
            private int type;
            private int type1;
            private int type2;
            private int status;
            private long userId;
            private String time;


            public void setPushType(int pushType) {
                this.pushType = pushType;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setMsgType(int msgType) {
                this.msgType = msgType;
            }


            public void setContent(String content) {
                this.content = content;
            }

            public void setReadStatus(int readStatus) {
                this.readStatus = readStatus;
            }

            public int getPushType() {
                return pushType;
            }

            public String getTitle() {
                return title;
            }

            public long getCreateTime() {
                return createTime;
            }

            public int getMsgType() {
                return msgType;
            }

            public String getContent() {
                return content;
            }

            public int getReadStatus() {
                return readStatus;
            }

            public void setId(long id) {
                this.id = id;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setUserId(long userId) {
                this.userId = userId;
            }

            public long getMsgId() {
                return msgId;
            }

            public String getMsgBody() {
                return msgBody;
            }

            public int getType1() {
                return type1;
            }

            public int getType2() {
                return type2;
            }

            public long getUserId() {
                return userId;
            }
        }
    }
}
