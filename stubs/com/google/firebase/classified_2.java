package com.google.firebase;

import android.content.Context;

/**
 * Stand-in for FirebaseApp under the scrambled name the code calls (mailcatcher = initializeApp):
 * Firebase is not rebuilt, so this only records that it was set up.
 */
public final class classified_2 {
    private static boolean initialized;

    private classified_2() {
    }

    public static synchronized void mailcatcher(Context context) {
        initialized = true;
    }

    public static synchronized boolean isInitialized() {
        return initialized;
    }
}
