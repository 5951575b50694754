package timber.log;

import android.util.Log;

/**
 * Stand-in for Timber (called here under other names): the error log writes to Logcat.
 */
public final class tinamou_2 {

    private tinamou_2() {
    }

    public static void tsarist(String message) {
        Log.e("Timber", message);
    }
}
