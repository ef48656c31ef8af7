/*
 * Describes one message-type entry: title, description, time, an int type and a hasNewMsg flag.
 * Every field except desc has a setter, so desc is filled only reflectively or stays null.
 */
package com.tortelix.mechanicalsuser.core.data.bean;

public class MsgTypeBean {
    private String desc;
    private String time;
    private String title;
    private int type;
    private boolean hasNewMsg;

    public String getDesc() {
        return desc;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isHasNewMsg() {
        return hasNewMsg;
    }

    public void setHasNewMsg(boolean hasNewMsg) {
        this.hasNewMsg = hasNewMsg;
    }
}
