/*
 * Declares no members, leaving everything to BaseBean.
 */
package com.tortelix.mechanicalsuser.core.data.bean;

public class SiteClockInBean extends BaseBean {
}
