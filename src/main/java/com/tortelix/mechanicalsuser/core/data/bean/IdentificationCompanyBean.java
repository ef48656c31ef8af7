/*
 * Extends BaseBean and keeps its payload as an IdentificationPersonBean.DataBean, so it shares
 * that class's payload shape.
 */
package com.tortelix.mechanicalsuser.core.data.bean;

import java.io.Serializable;

/**
 * @describe：企业认证
 */
public class IdentificationCompanyBean extends BaseBean implements Serializable {

    IdentificationPersonBean.DataBean data;

    public IdentificationPersonBean.DataBean getData() {
        return data;
    }

    public void setData(IdentificationPersonBean.DataBean data) {
        this.data = data;
    }

    public class DataBean {
    }
}
