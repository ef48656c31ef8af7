/*
 * Adds no fields or methods, so it carries only what BaseBean defines.
 */
package com.tortelix.mechanicalsuser.core.data.bean;

public class AlipayBean extends BaseBean {
}
