/*
 * Keeps the personal or company details entered for identity verification as one greenDAO row.
 * DaoManager.saveUserInfo writes it with a plain insert, so each submission adds a new row instead
 * of replacing an earlier one. Every column apart from the key is a free-form string and nothing
 * is checked here, so fields that do not apply to a given submission simply stay null.
 */
package com.tortelix.mechanicalsuser.greendao.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 实名认证时提交的个人或企业资料
 */
@Entity
public class UserInfoEntity {

    /**
     * Null on a new object; the database assigns it on insert and greenDAO copies the generated
     * value back here, so inserting the same object a second time clashes on the key.
     */
    @Id(autoincrement = true)
    private Long id;
    private String realName;
    /**
     * The image columns (face, licence, both sides of the card) store plain strings, and this
     * class neither reads nor checks them.
     */
    private String faceImg;
    private String companyName;
    /**
     * The company columns, from companyName to siteManager, can stay null on a personal
     * submission.
     */
    private String businessNum;
    private String legalName;
    private String siteManager;
    private String businessLicense;
    private String cardImgFront;
    private String cardImgBack;
    private String idCard;
    private String cellPhone;
    private String remark;

    /**
     * Positional constructor with twelve string columns after the id. Because they all share one
     * type, the compiler cannot catch swapped arguments, so keep the argument order identical to
     * the field order.
     */
    public UserInfoEntity(Long id, String realName, String faceImg, String companyName, String businessNum, String legalName, String siteManager, String businessLicense, String cardImgFront, String cardImgBack, String idCard, String cellPhone, String remark) {
        this.id = id;
        this.realName = realName;
        this.faceImg = faceImg;
        this.companyName = companyName;
        this.businessNum = businessNum;
        this.legalName = legalName;
        this.siteManager = siteManager;
        this.businessLicense = businessLicense;
        this.cardImgFront = cardImgFront;
        this.cardImgBack = cardImgBack;
        this.idCard = idCard;
        this.cellPhone = cellPhone;
        this.remark = remark;
    }

    public UserInfoEntity() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getRealName() {
        return this.realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getFaceImg() {
        return this.faceImg;
    }

    public void setFaceImg(String faceImg) {
        this.faceImg = faceImg;
    }

    public String getCompanyName() {
        return this.companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getBusinessNum() {
        return this.businessNum;
    }

    public void setBusinessNum(String businessNum) {
        this.businessNum = businessNum;
    }

    public String getLegalName() {
        return this.legalName;
    }

    public void setLegalName(String legalName) {
        this.legalName = legalName;
    }

    public String getSiteManager() {
        return this.siteManager;
    }

    public void setSiteManager(String siteManager) {
        this.siteManager = siteManager;
    }

    public String getBusinessLicense() {
        return this.businessLicense;
    }

    public void setBusinessLicense(String businessLicense) {
        this.businessLicense = businessLicense;
    }

    public String getCardImgFront() {
        return this.cardImgFront;
    }

    public void setCardImgFront(String cardImgFront) {
        this.cardImgFront = cardImgFront;
    }

    public String getCardImgBack() {
        return this.cardImgBack;
    }

    public void setCardImgBack(String cardImgBack) {
        this.cardImgBack = cardImgBack;
    }

    public String getIdCard() {
        return this.idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getCellPhone() {
        return this.cellPhone;
    }

    public void setCellPhone(String cellPhone) {
        this.cellPhone = cellPhone;
    }

    public String getRemark() {
        return this.remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
