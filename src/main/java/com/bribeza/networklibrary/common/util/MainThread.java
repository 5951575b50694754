package com.bribeza.networklibrary.common.util;

import android.os.Looper;

public class MainThread {

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * Runs synchronously when already on the main thread, and otherwise runs later.
     */
    public static void runOnMainThread(Runnable runnable) {
        if (isMainThread()) {
            runnable.run();
        } else {
            MainHandler.getMainHandler().post(runnable);
        }
    }

    /**
     * Always posts, even when called on the main thread.
     */
    public static void postToMainThread(Runnable runnable, long delayMillis) {
        MainHandler.getMainHandler().postDelayed(runnable, delayMillis);
    }
}
