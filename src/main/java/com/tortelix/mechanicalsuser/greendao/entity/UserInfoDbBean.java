/*
 * Stores one account that has signed in as a greenDAO row with phone, name, password and token
 * columns; the login screen's phone list is read from this table.
 */
package com.tortelix.mechanicalsuser.greendao.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 登录过的账号（登录页的手机号列表）
 */
@Entity
public class UserInfoDbBean {

    /**
     * Leave it null before the first insert so the database assigns the next row id; greenDAO then
     * writes that id back into the entity.
     */
    @Id(autoincrement = true)
    private Long id;
    private String phone;
    private String name;
    private String password;
    private String token;

    /**
     * Full-column constructor that greenDAO's DAO uses to rebuild rows.
     */
    public UserInfoDbBean(Long id, String phone, String name, String password, String token) {
        this.id = id;
        this.phone = phone;
        this.name = name;
        this.password = password;
        this.token = token;
    }

    public UserInfoDbBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPhone() {
        return this.phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPassword() {
        return this.password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getToken() {
        return this.token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
