/*
 * Adds nothing to BaseBean; everything it carries comes from that superclass.
 */
package com.tortelix.mechanicalsuser.core.data.bean;

public class UnPayBean extends BaseBean {
}
