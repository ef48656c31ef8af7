/*
 * Mutable holder for a logged-in user's fields, with no logic, checks or defaults beyond Java's
 * own zero and null. Each field is reached through its setter, and most also through a getter.
 */
package com.lorvinix.event;

/**
 * 登录用户信息（服务端登录接口返回，UserSession 保存）
 */
public class UserInfo2 {
    private long userId;
    private String username;
    private String password;
    private String phone;
    private String token;
    private String rongCloudToken;
    /**
     * The underscore is carried into the accessor names getThird_id and setThird_id.
     */
    private String third_id;
    private String headimage;
    /**
     * roleType and isPswEmpty are plain ints that read 0 until set.
     */
    private int roleType;
    private int isPswEmpty;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getRongCloudToken() {
        return rongCloudToken;
    }

    public void setRongCloudToken(String rongCloudToken) {
        this.rongCloudToken = rongCloudToken;
    }

    public String getThird_id() {
        return third_id;
    }

    public void setThird_id(String third_id) {
        this.third_id = third_id;
    }

    public void setHeadimage(String headimage) {
        this.headimage = headimage;
    }

    public int getRoleType() {
        return roleType;
    }

    public void setRoleType(int roleType) {
        this.roleType = roleType;
    }

    public int getIsPswEmpty() {
        return isPswEmpty;
    }

    public void setIsPswEmpty(int isPswEmpty) {
        this.isPswEmpty = isPswEmpty;
    }
}
