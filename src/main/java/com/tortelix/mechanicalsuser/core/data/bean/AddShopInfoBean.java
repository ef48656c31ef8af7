/*
 * Declares nothing beyond BaseBean; only inherited members can be read from it.
 */
package com.tortelix.mechanicalsuser.core.data.bean;

public class AddShopInfoBean extends BaseBean {
}
