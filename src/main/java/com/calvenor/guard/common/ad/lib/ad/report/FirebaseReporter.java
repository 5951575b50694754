/*
 * Forwards events with their bundle to Firebase Analytics, but only while a shared static switch
 * is on.
 */
package com.calvenor.guard.common.ad.lib.ad.report;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class FirebaseReporter {

    /**
     * Off by default, so calls are dropped until some caller sets it true.
     */
    public static boolean enabled = false;

    public static void logEvent(Context context, String event, Bundle bundle) {
        // A null context drops the event instead of failing.
        if (enabled && context != null) {
            FirebaseAnalytics.getInstance(context.getApplicationContext()).again(event, bundle);
        }
    }

}
