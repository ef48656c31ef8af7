/*
 * Adds nothing to BaseBean and serves only as its own type.
 */
package com.tortelix.mechanicalsuser.core.data.bean;

public class WaitErrorBean extends BaseBean {
}
