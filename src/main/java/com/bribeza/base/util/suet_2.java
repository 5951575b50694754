/*
 * Both methods read the display metrics of the context's resources on every call; nothing is
 * cached, and a null context throws.
 */
package com.bribeza.base.util;

import android.content.Context;

/**
 * The screen's size in pixels.
 */
public class suet_2 {

    public static int classified(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int tsarist(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
