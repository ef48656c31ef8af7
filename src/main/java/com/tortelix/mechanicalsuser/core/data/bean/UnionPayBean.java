/*
 * Adds no members to BaseBean.
 */
package com.tortelix.mechanicalsuser.core.data.bean;

public class UnionPayBean extends BaseBean {
}
