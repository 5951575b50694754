/*
 * Throws IllegalArgumentException when a condition is false, formatting its message with
 * String.format and the given arguments.
 */
package com.bribeza.base.util;

/**
 * <pre>
 *     desc  : 判断工具类
 * </pre>
 */
public class ArgumentChecks {

    public static void checkArgument(boolean expression, String errorMessageTemplate, Object... errorMessageArgs) {
        if (!expression) {
            throw new IllegalArgumentException(String.format(errorMessageTemplate, errorMessageArgs));
        }
    }

}
