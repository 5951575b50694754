/*
 * Logging facade whose methods check their arguments before acting. The tagged methods go ahead
 * only when both strings are non-empty. The varargs methods act only after setEnabled(true) has
 * been called and more than two strings are passed; they then hand the strings to joinMessage. The
 * enabled flag is a static field shared by all callers.
 */
package selberia;

import android.text.TextUtils;

public class DebugLog {
    /**
     * Starts false, so the varargs methods skip their work until setEnabled(true) is called.
     */
    private static boolean enabled;

    public static void setEnabled(boolean enabled) {
        DebugLog.enabled = enabled;
    }

    public static void verboseTagged(String tag, String msg) {
        // TextUtils.isEmpty is true for both null and zero-length strings, so either one fails the
        // check.
        if (!TextUtils.isEmpty(tag) && !TextUtils.isEmpty(msg)) {

        }
    }

    public static void infoTagged(String tag, String msg) {
        if (!TextUtils.isEmpty(tag) && !TextUtils.isEmpty(msg)) {

        }
    }

    public static void debugTagged(String tag, String msg) {
        if (!TextUtils.isEmpty(tag) && !TextUtils.isEmpty(msg)) {

        }
    }

    public static void warnTagged(String tag, String msg) {
        if (!TextUtils.isEmpty(tag) && !TextUtils.isEmpty(msg)) {

        }
    }

    public static void errorTagged(String tag, String msg) {
        if (!TextUtils.isEmpty(tag) && !TextUtils.isEmpty(msg)) {

        }
    }

    public static void logThrowable(String msg, String trackId, Throwable throwable) {
        // Here the check covers the message and the track id; the throwable is not tested.
        if (!TextUtils.isEmpty(msg) && !TextUtils.isEmpty(trackId)) {

        }
    }

    public static void verbose(String... msg) {
        // The && short-circuits, so a disabled logger never reads msg. For example, ("A","b","c")
        // has length 3 and passes, while ("A","b") has length 2 and is skipped.
        if (enabled && (msg.length > 2)) {
            joinMessage(msg);
        }
    }

    public static void debug(String... msg) {
        if (enabled && (msg.length > 2)) {
            joinMessage(msg);
        }
    }

    public static void info(String... msg) {
        if (enabled && (msg.length > 2)) {
            joinMessage(msg);
        }
    }

    public static void warn(String... msg) {
        if (enabled && (msg.length > 2)) {
            joinMessage(msg);
        }
    }

    public static void error(String... msg) {
        if (enabled && (msg.length > 2)) {
            joinMessage(msg);
        }
    }

    // Concatenates every element after the first one
    private static String joinMessage(String[] msg) {
        StringBuilder stringBuilder = new StringBuilder();
        // Starting at index 1 skips element 0, and no separators are added. For example,
        // ("A","b","c") becomes "bc".
        for (int index = 1; index < msg.length; index++) {
            stringBuilder.append(msg[index]);
        }
        String message = stringBuilder.toString();
        return message;
    }

}
