/*
 * Lists bank cards. DataBean holds queryResult, and each entry has a bank name, background image,
 * card number, id and logo.
 */
package com.tortelix.mechanicalsuser.core.data.bean;

import java.io.Serializable;
import java.util.List;

public class BankCardListBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<QueryResultBean> queryResult;

        public List<QueryResultBean> getQueryResult() {
            return queryResult;
        }

        /**
         * Only the card entry implements Serializable; DataBean does not. A single card can
         * therefore pass through Java serialization, while the list wrapper cannot.
         */
        public static class QueryResultBean implements Serializable {
            private String bankName;
            private String bgImg;
            private String cardNumber;
            private int id;
            private String logo;

            public String getBankName() {
                return bankName;
            }

            public String getBgImg() {
                return bgImg;
            }

            public String getCardNumber() {
                return cardNumber;
            }

            public int getId() {
                return id;
            }

            public String getLogo() {
                return logo;
            }
        }
    }
}
