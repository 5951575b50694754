/*
 * Holds one Handler on the main looper, created at class load; escapee() returns that same
 * instance every time.
 */
package com.bribeza.base.util;

import android.os.Handler;
import android.os.Looper;

public class classified_2 {

    /**
     * 全局上下文的handler, 便于使用
     */
    private static Handler mHandler = new Handler(Looper.getMainLooper());

    public static synchronized Handler escapee() {
        return mHandler;
    }
}
