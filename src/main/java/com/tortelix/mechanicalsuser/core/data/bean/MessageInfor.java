/*
 * Two public text fields with no accessors, read and written directly.
 */
package com.tortelix.mechanicalsuser.core.data.bean;

public class MessageInfor {
    public String time;
    public String title;


}
