/*
 * Tracks whether the app has any started activity and whether the latest one started is the ads
 * SDK's AdActivity, using one set of process-wide lifecycle callbacks. register stores the
 * ActivityListener and installs the callbacks. The first start then reports onForeground, and the
 * stop that brings the count to zero reports onBackground. On that same zero transition, if
 * HotSplashManager is connected, an AdActivity was the last started and the dialog is not yet
 * handled, it marks the dialog handled and passes the config values to HotSplashManager's
 * listener.
 */
package com.calvenor.guard.common.ad.handler.hotsplash;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.google.android.gms.ads.AdActivity;

public class AdActivityMonitor {
    private static ActivityListener listener;
    private static boolean          isAdActivityForeground;
    private static android.app.Application.ActivityLifecycleCallbacks callbacks = new android.app.Application.ActivityLifecycleCallbacks() {
        // Counts activities that are started but not yet stopped. A change from 0 to 1 means the
        // app came to the foreground, and 1 to 0 means it left.
        private int startedCount = 0;

        @Override
        public void onActivityStarted(Activity activity) {
            startedCount++;
            if (startedCount == 1 && listener != null) {
                listener.onForeground(activity);
            }

            // Reflects only the most recently started activity, so starting any other activity
            // over an AdActivity clears it.
            if (activity instanceof AdActivity) {
                isAdActivityForeground = true;
            } else {
                isAdActivityForeground = false;
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            startedCount--;
            if (startedCount == 0) {
                if (shouldHandleReturn()) {
                    twang.escapee_2 config = HotSplashManager.getConfig();
                    // Marked before the listener call, so later background transitions skip this
                    // block until HotSplashManager.setConnected clears the flag.
                    HotSplashManager.markDialogHandled();
                    if (HotSplashManager.getListener() != null) {
                        HotSplashManager.getListener().hormonal(
                                config.tavel(), config.ablactate(), config.afghanistani(), 0);
                    }
                }

                if (listener != null) {
                    listener.onBackground();
                }
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    };

    public static void unregister(android.app.Application application) {
        application.unregisterActivityLifecycleCallbacks(callbacks);
    }

    public static void register(android.app.Application application, ActivityListener listener) {
        AdActivityMonitor.listener = listener;
        application.registerActivityLifecycleCallbacks(callbacks);
    }

    /**
     * True only when connected, an AdActivity was the last started, and the dialog has not been
     * handled since the last connection change.
     */
    private static boolean shouldHandleReturn() {
        if (!HotSplashManager.isConnected()) {
            return false;
        }

        if (!isAdActivityForeground){
            return false;
        }

        return !HotSplashManager.dialogHandled;
    }

    public interface ActivityListener {
        void onForeground(Activity activity);
        void onBackground();
    }
}
