package com.tortelix.mechanicalsuser.core.data.bean;

import java.util.List;

/**
 * 我的收藏实体
 */
public class MyCollectionBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<QueryResultBean> queryResult;

        public List<QueryResultBean> getQueryResult() {
            return queryResult;
        }

        public static class QueryResultBean {
            private InformationInfoBean.DataBean.QueryResultBean inforInformation;

            public InformationInfoBean.DataBean.QueryResultBean getInforInformation() {
                return inforInformation;
            }
        }
    }
}
