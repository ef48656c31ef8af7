/*
 * Null check that returns its argument, so it can wrap a value inline.
 */
package com.lorvinix.util;

/**
 * 参数检查
 */
public final class Preconditions {

    private Preconditions() {
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
