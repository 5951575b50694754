/*
 * Two fixed integer codes, 5 and 6, kept together for shared use.
 */
package com.bribeza.base.auth;

public class AuthCodes {

    public static final int CODE_FIRST = 5;
    public static final int CODE_SECOND = 6;
}
