/*
 * Holds process-wide static state for the hot splash: connection state and its start time,
 * suppress and force flags, the listener, the config and the timeout. tryLaunch decides whether
 * HotSplashPageActivity opens by comparing now against a leave timestamp kept through suet_2 under
 * one key. setConnected resets dialogHandled, which AdActivityMonitor sets after it notifies the
 * listener.
 */
package com.calvenor.guard.common.ad.handler.hotsplash;

import androidx.appcompat.app.AppCompatActivity;

import com.calvenor.guard.common.ad.lib.listener.tsarist_2;
import com.bribeza.cache.storage.suet_2;

public class HotSplashManager {
    private final static long DEFAULT_TIMEOUT_MS = 60000L;
    private static final    String              LEAVE_TIMESTAMP_KEY      = "sp_key_app_leave_app_timestamp";
    public static boolean forceShow;
    private static boolean connected;
    private static tsarist_2 listener;
    private static twang.escapee_2 config;
    private static long                                      connectedSince;
    private static long timeout;
    public static final String NEED_SHOW_RUNNING_DIALOG_KEY = "need_show_running_dialog";
    public static boolean dialogHandled;
    private static boolean suppressed;

    public static void recordLeaveTimestamp() {
        suet_2.mailcatcher(LEAVE_TIMESTAMP_KEY, System.currentTimeMillis());
    }

    public static void setSuppressed(boolean suppressed) {
        HotSplashManager.suppressed = suppressed;
    }

    /**
     * Returns milliseconds since setConnected(true), or -1 while not connected.
     */
    public static long getConnectedDuration() {
        if (connected) {
            return System.currentTimeMillis() - connectedSince;
        }
        return -1;
    }

    public static void setTimeout(long timeout) {
        HotSplashManager.timeout = timeout;
    }

    public static void markDialogHandled() {
        dialogHandled = true;
    }

    public static boolean isSuppressed() {
        return suppressed;
    }

    /**
     * Before configure has run, this returns a new empty instance on each call without storing it,
     * so changes made to that instance are not kept.
     */
    public static twang.escapee_2 getConfig() {
        return config == null ? new twang.escapee_2() : config;
    }

    /**
     * suppressed overrides everything. forceShow launches without checking or refreshing the leave
     * timestamp. Otherwise a launch needs the timeout check to pass.
     */
    public static void tryLaunch(AppCompatActivity activity, boolean showRunningDialog) {
        if (suppressed) {
            return;
        }

        if (forceShow) {
            HotSplashPageActivity.launch(activity.getApplication(), showRunningDialog);
            return;
        }

        if (!hasExceededLeaveTimeout()) {
            return;
        }

        HotSplashPageActivity.launch(activity.getApplication(), showRunningDialog);
    }

    public static boolean isConnected() {
        return connected;
    }

    /**
     * Reads the previous timestamp and then overwrites it with now, so each call also restarts the
     * interval and a second call made right after returns false. With 100000 stored and now at
     * 170000, the duration is 70000, which exceeds the 60000 default, so it returns true. A
     * missing or non-positive stored value returns false.
     */
    public static boolean hasExceededLeaveTimeout() {
        long timestamp = suet_2.thoughtfulness(LEAVE_TIMESTAMP_KEY, 0L);
        recordLeaveTimestamp();
        if (timestamp <= 0) {
            return false;
        }

        long newTimestamp = System.currentTimeMillis();
        long duration = newTimestamp - timestamp;
        return duration > getTimeout();
    }

    public static void setConnected(boolean connected) {
        HotSplashManager.connected = connected;
        if (connected) {
            connectedSince = System.currentTimeMillis();
        } else {
            connectedSince = 0L;
        }
        // Both connecting and disconnecting re-enable the next handling in AdActivityMonitor.
        dialogHandled = false;
    }

    public static void configure(
            tsarist_2 listener,
            String channel,
            String adsShowTime,
            String adsScenes,
            String version) {
        // Config is created once and then updated in place on later calls.
        if (config == null) {
            config = new twang.escapee_2();
        }
        config.carnival(channel);
        config.methodism(adsShowTime);
        config.graceless(adsScenes);
        config.retentively(version);
        HotSplashManager.listener = listener;
    }

    public static void clearListener() {
        listener = null;
    }

    public static tsarist_2 getListener() {
        return listener;
    }

    /**
     * Zero means unset, so the 60000 ms default is written back and used.
     */
    public static long getTimeout() {
        if (timeout == 0L) {
            timeout = DEFAULT_TIMEOUT_MS;
        }
        return timeout;
    }
}
