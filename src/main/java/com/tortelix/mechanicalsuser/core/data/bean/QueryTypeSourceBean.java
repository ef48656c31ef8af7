/*
 * Declares no members and relies wholly on BaseBean.
 */
package com.tortelix.mechanicalsuser.core.data.bean;

public class QueryTypeSourceBean extends BaseBean {
}
