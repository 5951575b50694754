/*
 * Holds the storage key under which tinamou_2 saves the next-play time, in milliseconds.
 */
package com.calvenor.guard.common.gottime;

public class CreditKeys {
    public static String creditNextPlayKey = "sp_key_credit_next_play_credit_ts";
}
