/*
 * Wraps data whose int pwdExist is read through getData().getPwdExist(); it reads 0 until
 * assigned.
 */
package com.tortelix.mechanicalsuser.core.data.bean;

public class WalletAboutPswBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int pwdExist;

        public int getPwdExist() {
            return pwdExist;
        }
    }
}
