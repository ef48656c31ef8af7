/*
 * Holds one locally stored push message as a greenDAO row. MsgDbManager builds these rows from
 * server message items and keeps the read flag here, so the flag survives later saves of the same
 * message.
 */
package com.tortelix.mechanicalsuser.greendao.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 消息，hasUsed 标记是否已读；id 为消息的 msgId
 */
@Entity
public class MsgEntity {

    /**
     * Not auto-incremented: the caller sets it to the server's message id, so saving the same
     * message twice targets the same primary key.
     */
    @Id
    private Long id;
    private int msgType;
    private String title;
    private String content;
    private long createTime;
    /**
     * False for newly saved messages, and true once setHasUsed(true) has been called.
     */
    private boolean hasUsed;

    /**
     * MsgDbManager calls this with every column filled, and greenDAO uses it when it reads a row
     * back.
     */
    public MsgEntity(Long id, int msgType, String title, String content, long createTime, boolean hasUsed) {
        this.id = id;
        this.msgType = msgType;
        this.title = title;
        this.content = content;
        this.createTime = createTime;
        this.hasUsed = hasUsed;
    }

    public MsgEntity() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getMsgType() {
        return this.msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public boolean getHasUsed() {
        return this.hasUsed;
    }

    public void setHasUsed(boolean hasUsed) {
        this.hasUsed = hasUsed;
    }
}
