/*
 * Lists sites in data.mySiteList. Each row has badSoilTicket and goodSoilTicket counts, intoFlag,
 * openFlag and state, coordinates as strings, and siteId, siteName and siteAddress. No pageCount
 * is given. The row matches MoreAbsorptionBean's row, except that the ticket counts take the place
 * of distance and priceStart.
 */
package com.tortelix.mechanicalsuser.core.data.bean.activity;

import com.tortelix.mechanicalsuser.core.data.bean.BaseBean;

import java.util.List;

public class MyAbsorptionListBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<MySiteListDataBean> mySiteList;

        public List<MySiteListDataBean> getMySiteList() {
            return mySiteList;
        }

        public static class MySiteListDataBean {
            /**
             * A plain int count that reads 0 when unassigned, as goodSoilTicket does.
             */
            private int badSoilTicket;
            private int goodSoilTicket;
            private int intoFlag;
            private String latitude;
            private String longitude;
            private int openFlag;
            private String siteAddress;
            private int siteId;
            private String siteName;
            private int state;
            /**
             * The only field with a setter; it reads false until setCheck runs, and everyone
             * holding the same row object sees the change.
             */
            private boolean check;

            public int getBadSoilTicket() {
                return badSoilTicket;
            }

            public int getGoodSoilTicket() {
                return goodSoilTicket;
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
