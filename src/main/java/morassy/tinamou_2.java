/*
 * Keeps string values in the private SharedPreferences file "storage", fetched anew from the
 * passed context on each call.
 */
package morassy;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The store for "sp…" keys: one SharedPreferences file of the app.
 */
public class tinamou_2 {

    private static final String NAME = "storage";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static boolean classified(Context context, String key, String value) {
        // commit writes synchronously and returns whether it succeeded, so callers learn of a
        // failed write.
        return preferences(context).edit().putString(key, value).commit();
    }

    public static String again(Context context, String key) {
        // A missing key returns null, not an empty string.
        return preferences(context).getString(key, null);
    }

    public static boolean tinamou(Context context, String key) {
        return preferences(context).edit().remove(key).commit();
    }

    public static boolean escapee(Context context, String key) {
        return preferences(context).contains(key);
    }
}
