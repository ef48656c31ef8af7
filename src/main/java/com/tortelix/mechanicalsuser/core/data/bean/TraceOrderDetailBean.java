/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.tortelix.mechanicalsuser.core.data.bean;

public class TraceOrderDetailBean {
}
