package com.bribeza.base.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Starts activities without letting a failure (no activity for the intent, a finishing or
 * missing caller) reach the caller; each start says whether it happened.
 */
public class escapee_2 {

    public static boolean tinamou(Activity activity, Intent intent) {
        if (activity == null || activity.isFinishing()) {
            return false;
        }
        return start(activity, intent);
    }

    /**
     * From a context that is not an activity the intent gets a new task.
     */
    public static boolean again(Context context, Intent intent) {
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            return tinamou((Activity) context, intent);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return start(context, intent);
    }

    private static boolean start(Context context, Intent intent) {
        try {
            context.startActivity(intent);
            return true;
        } catch (Throwable th) {
            th.printStackTrace();
            return false;
        }
    }

    public static boolean tsarist(Activity activity, Class<? extends Activity> target) {
        if (activity == null) {
            return false;
        }
        return tinamou(activity, new Intent(activity, target));
    }
}
