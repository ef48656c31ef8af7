/*
 * Declares no members, so its content is whatever BaseBean holds.
 */
package com.tortelix.mechanicalsuser.core.data.bean;

public class WaitErrorPayBean extends BaseBean {
}
