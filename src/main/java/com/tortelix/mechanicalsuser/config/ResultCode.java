/*
 * Holds two fixed code values, stored as strings rather than numbers.
 */
package com.tortelix.mechanicalsuser.config;

public class ResultCode {

    public static final String codeOne = "10037";

    public static final String codeTwo = "10032";
}
