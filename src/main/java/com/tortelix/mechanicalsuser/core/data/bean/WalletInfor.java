/*
 * Wraps data whose wallet value arrives as a string and is read through getData().getWallet().
 */
package com.tortelix.mechanicalsuser.core.data.bean;

public class WalletInfor extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String wallet;

        public String getWallet() {
            return wallet;
        }
    }
}
