/*
 * Holds the reply of both MessageRepository.queryMsgList and queryMsgListSecond as a flat list of
 * entries. Each entry has a creation time, an int read flag and a type id.
 */
package com.tortelix.mechanicalsuser.core.data.bean;

import java.util.List;

public class AllMsgInfor extends BaseBean {
    private List<MsgPullResultListBean> data;

    public List<MsgPullResultListBean> getData() {
        return data;
    }

    public static class MsgPullResultListBean {
        private String createTime;
        private int isRead;
        private int typeId;

        public String getCreateTime() {
            return createTime;
        }

        public int getIsRead() {
            return isRead;
        }

        public int getTypeId() {
            return typeId;
        }
    }
}
