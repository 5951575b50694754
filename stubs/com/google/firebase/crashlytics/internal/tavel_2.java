package com.google.firebase.crashlytics.internal;

import android.util.Log;

/** Stand-in for Crashlytics' logger (classified() is its instance): carnival writes a debug line. */
public final class tavel_2 {
    private static final tavel_2 INSTANCE = new tavel_2();

    public static tavel_2 classified() {
        return INSTANCE;
    }

    public void carnival(String message) {
        Log.d("FirebaseCrashlytics", message);
    }
}
