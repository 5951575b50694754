/*
 * Builds and launches explicit activity intents without letting failures escape to the caller.
 * queryActivities turns a package-manager RuntimeException into an empty list.
 * createComponentIntent copies an intent and pins it to a resolved activity. startTarget passes
 * that copy to startActivitySafely, which turns any Throwable into a false return.
 */
package com.calvenor.guard.common.more.share;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.List;

public class IntentUtils {
    public static boolean startActivitySafely(Context context, Intent intent) {
        boolean success = false;

        try {
            context.startActivity(intent);
            success = true;
        } catch (Throwable cause) {
            // launch failures are reported through the return value
        }
        return success;
    }

    public static Intent createComponentIntent(Intent intent, ResolveInfo resolveInfo) {
        // The copy leaves the caller's intent untouched, so one template intent can be reused for
        // several targets.
        Intent safeIntent = new Intent(intent);
        // With a null resolveInfo the copy stays implicit and the system resolves it as usual.
        if (null != resolveInfo) {
            ActivityInfo activityInfo = resolveInfo.activityInfo;
            safeIntent.setComponent(new ComponentName(activityInfo.applicationInfo.packageName,
                    activityInfo.name));
        }

        // addFlags ORs these into flags already copied from the source intent, such as
        // FLAG_ACTIVITY_NEW_TASK set by ShareHelper.createShareIntent.
        safeIntent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT | Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP);

        return safeIntent;
    }

    public static List<ResolveInfo> queryActivities(Context context, Intent intent, int flags) {
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> result = null;
        try {
            result = pm.queryIntentActivities(intent, flags);
        } catch (RuntimeException cause) {
            // Callers iterate the result directly, so the failure path returns an empty list
            // rather than null.
            result = new ArrayList<>();
        }
        return result;
    }

    public static void startTarget(Context context, Intent intent, ResolveInfo resolveInfo) {
        Intent safeIntent = createComponentIntent(intent, resolveInfo);

        // The boolean outcome is discarded, so the caller gets no feedback about whether the
        // launch happened.
        startActivitySafely(context, safeIntent);
    }
}
