package com.blankj.utilcode.util;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import java.util.List;

/**
 * Stand-in for utilcode's ProcessUtils (its name as the app's code calls it).
 */
public final class unrepair_2 {

    private unrepair_2() {
    }

    /** isMainProcess: the process that runs under the package's own name. */
    public static boolean tavel() {
        Application app = misdirection_2.escapee();
        ActivityManager manager = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager == null ? null : manager.getRunningAppProcesses();
        if (processes != null) {
            int pid = android.os.Process.myPid();
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.pid == pid) {
                    return app.getPackageName().equals(process.processName);
                }
            }
        }
        return true;
    }
}
