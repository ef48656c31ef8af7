/*
 * greenDAO entity for one cached push message. It holds an auto-increment Long key, the message
 * id, two type fields, msgType, the user id, a third id, the title, the body, the creation time as
 * text and a read flag. The full constructor and the no-argument constructor let greenDAO build
 * instances when it reads rows, and the getters and setters expose each column.
 */
package com.tortelix.mechanicalsuser.greendao.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 极光推送消息，消息中心本地缓存的一条记录
 */
@Entity
public class JpushMsgItemDbBean {

    /**
     * A Long rather than a long, so a null id lets greenDAO assign the next value on insert.
     */
    @Id(autoincrement = true)
    private Long id;
    /**
     * The message id is kept apart from the local key, and nothing in this class keeps it unique.
     */
    private long msgId;
    private int type1;
    private int type2;
    private int msgType;
    private long userId;
    private String thirdId;
    private String title;
    private String msgBody;
    /**
     * Stored as text, so sorting on this column compares strings, not times.
     */
    private String createTime;
    /**
     * Read through getIsRead() and written through setHasRead().
     */
    private boolean isRead;

    /**
     * Takes every column with the id first. Pass null as the id for a row that has not been
     * inserted yet.
     */
    public JpushMsgItemDbBean(Long id, long msgId, int type1, int type2, int msgType, long userId, String thirdId, String title, String msgBody, String createTime, boolean isRead) {
        this.id = id;
        this.msgId = msgId;
        this.type1 = type1;
        this.type2 = type2;
        this.msgType = msgType;
        this.userId = userId;
        this.thirdId = thirdId;
        this.title = title;
        this.msgBody = msgBody;
        this.createTime = createTime;
        this.isRead = isRead;
    }

    public JpushMsgItemDbBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getMsgId() {
        return this.msgId;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    public int getType1() {
        return this.type1;
    }

    public void setType1(int type1) {
        this.type1 = type1;
    }

    public int getType2() {
        return this.type2;
    }

    public void setType2(int type2) {
        this.type2 = type2;
    }

    public int getMsgType() {
        return this.msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public long getUserId() {
        return this.userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getThirdId() {
        return this.thirdId;
    }

    public void setThirdId(String thirdId) {
        this.thirdId = thirdId;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMsgBody() {
        return this.msgBody;
    }

    public void setMsgBody(String msgBody) {
        this.msgBody = msgBody;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public boolean getIsRead() {
        return this.isRead;
    }

    public void setHasRead(boolean isRead) {
        this.isRead = isRead;
    }
}
