/*
 * Declares no members, so it carries only what BaseBean supplies.
 */
package com.tortelix.mechanicalsuser.core.data.bean;

public class PublishOrderResult extends BaseBean {
}
