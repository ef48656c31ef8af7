/*
 * A Serializable holder for a list of FindMsgBean query results.
 */
package com.tortelix.mechanicalsuser.core.data.bean;

import java.io.Serializable;
import java.util.List;

public class MsgBean implements Serializable {
    /**
     * Package-private; code outside the package goes through the accessors, which pass the same
     * list reference.
     */
    List<FindMsgBean.DataBean.QueryResultBean> beanList;

    public List<FindMsgBean.DataBean.QueryResultBean> getBeanList() {
        return beanList;
    }

    public void setBeanList(List<FindMsgBean.DataBean.QueryResultBean> beanList) {
        this.beanList = beanList;
    }
}
