/*
 * Keeps one Handler bound to the main looper, created when the class loads, and returns that same
 * instance to every caller.
 */
package com.bribeza.networklibrary.common.util;

import android.os.Handler;
import android.os.Looper;

public class tinamou_2 {
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized Handler escapee() {
        return mainHandler;
    }
}
