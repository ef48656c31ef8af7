/*
 * Models the user's collection list: each queryResult item pairs an information entry, typed as
 * InformationInfoBean's QueryResultBean, with a market release held as a NewMechanicalBean; either
 * may be null when the response omits it, so readers check both before use.
 */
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

            /**
             * 收藏的市场发布（求购、出售、求租、出租）
             */
            private NewMechanicalBean marketRelease;

            public InformationInfoBean.DataBean.QueryResultBean getInforInformation() {
                return inforInformation;
            }

            public NewMechanicalBean getMarketRelease() {
                return marketRelease;
            }
        }
    }
}
