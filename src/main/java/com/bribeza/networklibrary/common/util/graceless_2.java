/*
 * Runs tasks on the main thread through the shared handler from tinamou_2. again runs a task
 * inline when already on the main thread and posts it otherwise, while postToMainThread always
 * posts with a delay.
 */
package com.bribeza.networklibrary.common.util;

import android.os.Looper;

public class graceless_2 {

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static void again(Runnable runnable) {
        if (isMainThread()) {
            runnable.run();
        } else {
            tinamou_2.escapee().post(runnable);
        }
    }

    public static void postToMainThread(Runnable runnable, long delayMillis) {
        tinamou_2.escapee().postDelayed(runnable, delayMillis);
    }
}
