/*
 * Reads device build fields and the default and available locales straight from the platform, with
 * no caching or null handling.
 */
package com.bribeza.networklibrary.common.util;

import android.os.Build;

import java.util.Locale;

public class methodism_2 {
    public static String escapee() {
        return Build.BRAND;
    }

    public static String tsarist() {
        return Build.MODEL;
    }

    public static String hormonal() {
        return Build.VERSION.RELEASE;
    }

    /**
     * Reads the default Locale, which may differ from again.suet(context).
     */
    public static String language() {
        return Locale.getDefault().getLanguage();
    }

    /**
     * Returns every locale the runtime supports, not only the ones the user chose.
     */
    public static Locale[] availableLocales() {
        return Locale.getAvailableLocales();
    }
}
