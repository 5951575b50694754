/*
 * Every method reaches the running Application through misdirection_2; the version lookups give an
 * empty name or -1 when the package manager can't find the package.
 */
package com.blankj.utilcode.util;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.List;

/**
 * Stand-in for utilcode's AppUtils (its name as the app's code calls it): the running app's
 * package, label, version and whether it is in the foreground.
 */
public final class tsarist_2 {

    private tsarist_2() {
    }

    /** getAppPackageName */
    public static String graceless() {
        return misdirection_2.escapee().getPackageName();
    }

    /** getAppName */
    public static String methodism() {
        Application app = misdirection_2.escapee();
        return String.valueOf(app.getApplicationInfo().loadLabel(app.getPackageManager()));
    }

    /** getAppVersionName */
    public static String increase() {
        PackageInfo info = packageInfo();
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /** getAppVersionCode */
    public static int anonymuncule() {
        PackageInfo info = packageInfo();
        return info == null ? -1 : info.versionCode;
    }

    /** isAppForeground */
    public static boolean outgoing() {
        Application app = misdirection_2.escapee();
        ActivityManager manager = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager == null ? null : manager.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && process.processName.equals(app.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    private static PackageInfo packageInfo() {
        Application app = misdirection_2.escapee();
        try {
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
