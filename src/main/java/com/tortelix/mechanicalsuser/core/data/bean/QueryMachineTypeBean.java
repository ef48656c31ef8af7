/*
 * Adds nothing to BaseBean and stands only as a distinct type.
 */
package com.tortelix.mechanicalsuser.core.data.bean;

public class QueryMachineTypeBean extends BaseBean {
}
