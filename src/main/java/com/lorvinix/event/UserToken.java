/*
 * Serializable holder with a single public token string field.
 */
package com.lorvinix.event;

import java.io.Serializable;

public class UserToken implements Serializable {
    public String token;
}
