/*
 * Holds a page of trade records with totals. DataBean gives a monthly and an overall paid amount
 * as Strings, a pageCount and a list of TradeRecordListBean entries.
 */
package com.tortelix.mechanicalsuser.core.data.bean;

import java.io.Serializable;
import java.util.List;

public class ExchangeDetailInfor extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Both totals are Strings, so summing or formatting them is up to the reader.
         */
        private String monthPayAmount;
        private int pageCount;
        private String payAmount;
        private List<TradeRecordListBean> tradeRecordList;

        public String getMonthPayAmount() {
            return monthPayAmount;
        }

        public int getPageCount() {
            return pageCount;
        }

        public String getPayAmount() {
            return payAmount;
        }

        public List<TradeRecordListBean> getTradeRecordList() {
            return tradeRecordList;
        }

        /**
         * Serializable so one record can be passed on by Java serialization; the enclosing
         * DataBean does not implement it.
         */
        public static class TradeRecordListBean implements Serializable {
            private String createTime;
            /**
             * A long id, so values beyond the int range fit.
             */
            private long id;
            private String payeeHeadImg;
            private String payeeUserName;
            /**
             * paymentMethod, tradeStatus and tradeType are int codes whose meanings are not
             * defined here.
             */
            private int paymentMethod;
            private String projectName;
            private String remark;
            /**
             * Kept as a String, like the totals.
             */
            private String tradeAmount;
            private int tradeStatus;
            private int tradeType;

            public String getCreateTime() {
                return createTime;
            }

            public long getId() {
                return id;
            }

            public String getPayeeHeadImg() {
                return payeeHeadImg;
            }

            public String getPayeeUserName() {
                return payeeUserName;
            }

            public int getPaymentMethod() {
                return paymentMethod;
            }

            public String getProjectName() {
                return projectName;
            }

            public String getRemark() {
                return remark;
            }

            public String getTradeAmount() {
                return tradeAmount;
            }

            public int getTradeStatus() {
                return tradeStatus;
            }

            public int getTradeType() {
                return tradeType;
            }
        }
    }
}
