package com.vungle.warren.utility;

import android.os.Looper;

/** Stand-in for Vungle's thread check: escapee() tells whether the caller runs on the main thread. */
public final class councilwoman_2 {
    private councilwoman_2() {
    }

    public static boolean escapee() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
