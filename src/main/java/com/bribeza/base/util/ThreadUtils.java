package com.bribeza.base.util;

import android.os.Looper;

/**
 * <pre>
 *     desc  : 线程相关工具类
 * </pre>
 */
public class ThreadUtils {
    /**
     * On the main thread the action runs before this method returns; from any other thread it is
     * queued and runs later.
     */
    public static void runOnUiThread(Runnable action){
        if(isMainThread()){
            action.run();
        }else{
            classified_2.escapee().post(action);
        }
    }

    /**
     * This always posts, even on the main thread, so the action never runs synchronously.
     */
    public static void postDelayed(Runnable action, long delayMillis){
        classified_2.escapee().postDelayed(action, delayMillis);
    }

    /**
     * Indicates whether the current thread is the main application thread.
     *
     * @return True if the current thread is the main thread, false otherwise.
     */
    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
