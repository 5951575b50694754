/*
 * Holds logging constants and a log method that does nothing with its message.
 */
package com.bribeza.base.timer;

class CountDownLog {

    private static final String TAG = "CountDown";
    private static final boolean DEBUG = false;

    public static void log(String msg){
    }
}
