/*
 * Mutable holder for a person's name and ID card number, a company name and id, and a path string.
 * Every field has a plain getter and setter with no checks, so null or empty values pass through
 * unchanged; unlike the response beans it is not a BaseBean.
 */
package com.tortelix.mechanicalsuser.core.data.bean;

public class OcrBean {
    private String companyId;
    private String companyName;
    private String idCardNum;
    private String name;
    private String path;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getIdCardNum() {
        return idCardNum;
    }

    public void setIdCardNum(String idCardNum) {
        this.idCardNum = idCardNum;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
