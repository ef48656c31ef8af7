/*
 * Declares nothing of its own beyond extending BaseBean.
 */
package com.tortelix.mechanicalsuser.core.data.bean;

public class ResourceTypeBean extends BaseBean {
}
