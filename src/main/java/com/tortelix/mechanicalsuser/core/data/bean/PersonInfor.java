/*
 * Models a person's profile: userId, phone, real name, head image, card code, person and company
 * confirmation statuses, credit score, shop id and confirmId. toString serializes the whole
 * object, data included, to JSON with Gson, and DataEntity is Serializable so the profile can also
 * pass through Java serialization.
 */
package com.tortelix.mechanicalsuser.core.data.bean;

import com.google.gson.Gson;

import java.io.Serializable;

public class PersonInfor extends BaseBean {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    /**
     * JSON 文本，存入 SharedPreferences 的 "personInfo"，AppState 再用 JsonUtil.fromJson 读回。
     */
    @Override
    public String toString() {
        // A new Gson is built on every call; Gson skips null fields by default, so absent strings
        // vanish from the text and read back as null.
        return new Gson().toJson(this);
    }

    public static class DataEntity implements Serializable {
        private String cardCode;
        private int companyConfirmStatus;
        private int confirmId;
        private int creditScore;
        private String headImg;
        private int personConfirmStatus;
        private String phone;
        private String realName;
        private int shopId;
        private long userId;

        public String getCardCode() {
            return cardCode;
        }

        public int getCompanyConfirmStatus() {
            return companyConfirmStatus;
        }

        public int getConfirmId() {
            return confirmId;
        }

        public int getCreditScore() {
            return creditScore;
        }

        public String getHeadImg() {
            return headImg;
        }

        public int getPersonConfirmStatus() {
            return personConfirmStatus;
        }

        public String getPhone() {
            return phone;
        }

        public String getRealName() {
            return realName;
        }

        public int getShopId() {
            return shopId;
        }

        public long getUserId() {
            return userId;
        }
    }
}
