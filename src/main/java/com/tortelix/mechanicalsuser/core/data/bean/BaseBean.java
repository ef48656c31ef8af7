/*
 * Serializable response base: integer code, message text, string error code.
 */
package com.tortelix.mechanicalsuser.core.data.bean;

import java.io.Serializable;

public class BaseBean implements Serializable {
    public int code;
    public String message;

    public String error_code;
}
