/*
 * Tracks whether any of the app's activities is started, using one static lifecycle listener that
 * counts onActivityStarted and onActivityStopped calls. It reports each change to a single static
 * ForegroundCallback: onForeground when the count goes from zero to one, and onBackground when it
 * drops back to zero. register stores the callback and attaches the listener; unregister detaches
 * the listener but keeps the stored callback. On every start it also records whether the activity
 * just started is the Mobile Ads AdActivity.
 */
package com.calvenor.guard.common.ad.lib.listener;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.google.android.gms.ads.AdActivity;

public class ActivityLifecycleHelper {

    private static Application.ActivityLifecycleCallbacks lifecycleCallbacks;

    private static ForegroundCallback callback;
    /**
     * Set on each activity start, and true only when that activity is an AdActivity.
     */
    private static boolean adActivityShown;

    static {
        lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {

            // number of currently started activities
            private int startedCount = 0;

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                startedCount++;
                if (startedCount == 1 && callback != null)
                    callback.onForeground(activity);
                if(activity instanceof AdActivity){
                    adActivityShown = true;
                }else{
                    adActivityShown = false;
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // Keeps the count at zero or above when a stop arrives without a counted start,
                // for example for an activity that started before register ran.
                if (startedCount > 0)
                    startedCount--;
                if (startedCount == 0 && callback != null)
                    callback.onBackground();
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        };
    }

    public static void register(Application application, ForegroundCallback callback){
        // Replaces any earlier callback, because all registrations share this one static listener.
        ActivityLifecycleHelper.callback = callback;
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    public static void unregister(Application application){
        application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    public interface ForegroundCallback{
        void onForeground(Activity activity);
        void onBackground();
    }
}
