package com.getkeepsafe.relinker;

import android.content.Context;

/**
 * Stand-in for ReLinker (called here under other names): loadLibrary loads the named native
 * library through the system loader.
 */
public final class again {

    private again() {
    }

    public static void tinamou(Context context, String library) {
        System.loadLibrary(library);
    }
}
