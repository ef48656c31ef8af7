/*
 * Wraps a list of DataBean entries, and DataBean declares no fields.
 */
package com.tortelix.mechanicalsuser.core.data.bean;

import java.util.List;

public class QueryTypeMechanicalBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
    }
}
