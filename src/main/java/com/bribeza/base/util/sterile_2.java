package com.bribeza.base.util;

import android.util.Log;

/**
 * The app's debug log: silent until switched on.
 */
public class sterile_2 {

    private static volatile boolean enabled;

    /** Switches the log on or off. */
    public static void suet(boolean on) {
        enabled = on;
    }

    public static void escapee(String tag, String msg) {
        if (enabled) {
            Log.d(tag, String.valueOf(msg));
        }
    }
}
