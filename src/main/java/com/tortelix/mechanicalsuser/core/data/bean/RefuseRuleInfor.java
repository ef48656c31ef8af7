/*
 * Adds no fields or methods beyond those BaseBean provides.
 */
package com.tortelix.mechanicalsuser.core.data.bean;

public class RefuseRuleInfor extends BaseBean {
}
