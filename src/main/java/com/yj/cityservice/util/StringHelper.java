/*
 * Static string checks; isEmpty treats text made only of whitespace as empty.
 */
package com.yj.cityservice.util;

public final class StringHelper {

    private StringHelper() {
    }

    /** Null, empty or blank. */
    public static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }
}
