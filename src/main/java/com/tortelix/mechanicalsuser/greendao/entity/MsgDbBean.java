/*
 * greenDAO entity holding one search keyword for a user, keyed by an auto-increment Long id, with
 * userId telling apart the entries of different users.
 */
package com.tortelix.mechanicalsuser.greendao.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 搜索历史：用户搜索过的关键字
 */
@Entity
public class MsgDbBean {

    /**
     * Null until insert, when greenDAO assigns the next value.
     */
    @Id(autoincrement = true)
    private Long id;
    private long userId;
    /**
     * No uniqueness rule is declared, so the same keyword can be stored more than once for a user.
     */
    private String keyword;

    public MsgDbBean(Long id, long userId, String keyword) {
        this.id = id;
        this.userId = userId;
        this.keyword = keyword;
    }

    public MsgDbBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getUserId() {
        return this.userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getKeyword() {
        return this.keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
