/*
 * Declares an empty class with no fields, no methods and no superclass beyond Object.
 */
package com.tortelix.mechanicalsuser.core.data.bean.activity;

public class TestBean {
}
