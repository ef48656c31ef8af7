/*
 * Carries an int type tag whose values are the nested Type constants: 0, 1 or 2.
 */
package com.tortelix.mechanicalsuser.core.data.bean;

public class BasePayBean {
    public int type;

    public static class Type {
        public static final int TYPE_PAY = 0;
        public static final int TYPE_EVALUATE = 1;
        public static final int TYPE_TAKE_PHOTO=2;
    }
}
