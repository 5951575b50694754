package com.blankj.utilcode.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.annotation.StringRes;

/**
 * Stand-in for utilcode's ToastUtils: a short toast of a string resource, shown on the main
 * thread.
 */
public final class ToastUtils {

    private ToastUtils() {
    }

    /** showShort */
    public static void abed(@StringRes final int resId) {
        new Handler(Looper.getMainLooper()).post(() ->
                Toast.makeText(misdirection_2.escapee(), resId, Toast.LENGTH_SHORT).show());
    }
}
