/*
 * Shows long toasts from strings or string resources. Each public method ends in showToastOnMain,
 * which moves to the UI thread through ThreadUtils.runOnUiThread and shows the text with
 * ToastCompat on the application context. Methods without a context use
 * BaseApplication.elravan.escapee(); failures at each step are caught and printed rather than
 * thrown.
 */
package com.bribeza.base.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.bribeza.base.app.BaseApplication;

import me.drakeet.support.toast.ToastCompat;

public class councilwoman_2 {

    /**
     * The only path taking a caller-chosen duration; the others use Toast.LENGTH_LONG.
     */
    private static void showToastRes(@NonNull final Context context, @StringRes final int resId, final int duration) {
        try {
            String act = context.getResources().getString(resId);
            showToastOnMain(context, act, duration);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Uses the context from BaseApplication.elravan.escapee(); any failure is only logged.
     */
    public static void showToast(String act) {
        try {
            showToast(BaseApplication.elravan.escapee(), act);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    public static void escapee(@StringRes final int resId) {
        try {
            showToast(BaseApplication.elravan.escapee().getString(resId));
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Runs at once when already on the main thread, otherwise posts to the shared main Handler;
     * the toast is built on the application context, not the one passed in.
     */
    private static void showToastOnMain(@NonNull final Context context, final String act, final int duration) {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (context == null || TextUtils.isEmpty(act)) {
                        return;
                    }
                    ToastCompat.makeText(context.getApplicationContext(), act, duration).show();
                } catch (Throwable th) {
                    th.printStackTrace();
                }
            }
        });
    }

    /**
     * Does nothing for a null context; the string is resolved against the given context, unlike
     * escapee(int).
     */
    public static void tinamou(Context context, @StringRes final int resId) {
        if (context == null)
            return;

        try {
            String act = context.getResources().getString(resId);
            showToast(context, act);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    public static void showToast(@NonNull final Context context, final String act) {
        if (context == null || TextUtils.isEmpty(act))
            return;
        try {
            showToastOnMain(context, act, Toast.LENGTH_LONG);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
}
