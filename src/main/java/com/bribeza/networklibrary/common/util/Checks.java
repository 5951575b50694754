/*
 * Throws IllegalArgumentException with a String.format-built message whenever a required condition
 * is false.
 */
package com.bribeza.networklibrary.common.util;

public class Checks {

    public static void require(boolean condition, String format, Object... params) {
        if (!condition) {
            throw new IllegalArgumentException(String.format(format, params));
        }
    }
}
