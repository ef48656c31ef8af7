/*
 * One page of sites: data gives pageCount and QueryResultBean rows. Each row has distance,
 * latitude, longitude and priceStart as strings, siteId, the int values intoFlag, openFlag and
 * state, and siteName and siteAddress. Only check has a setter; it is the one field callers can
 * change on a row, and every other field is read-only.
 */
package com.tortelix.mechanicalsuser.core.data.bean.activity;

import com.tortelix.mechanicalsuser.core.data.bean.BaseBean;

import java.util.List;

public class MoreAbsorptionBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int pageCount;
        private List<QueryResultBean> queryResult;

        public int getPageCount() {
            return pageCount;
        }

        public List<QueryResultBean> getQueryResult() {
            return queryResult;
        }

        public static class QueryResultBean {
            private String distance;
            private int intoFlag;
            /**
             * Coordinates arrive as strings, so parse them before any numeric use.
             */
            private String latitude;
            private String longitude;
            private int openFlag;
            private String priceStart;
            private String siteAddress;
            private int siteId;
            private String siteName;
            private int state;
            /**
             * Reads false until setCheck runs. The change is made on the shared row object, so
             * every holder of that row sees it.
             */
            private boolean check;

            public String getDistance() {
                return distance;
            }

            public int getIntoFlag() {
                return intoFlag;
            }

            public String getLatitude() {
                return latitude;
            }

            public String getLongitude() {
                return longitude;
            }

            public int getOpenFlag() {
                return openFlag;
            }

            public String getPriceStart() {
                return priceStart;
            }

            public String getSiteAddress() {
                return siteAddress;
            }

            public int getSiteId() {
                return siteId;
            }

            public String getSiteName() {
                return siteName;
            }

            public int getState() {
                return state;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }
        }
    }
}
