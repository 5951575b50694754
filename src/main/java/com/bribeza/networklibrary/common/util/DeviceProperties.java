package com.bribeza.networklibrary.common.util;

import android.os.Build;

import java.util.Locale;

public class DeviceProperties {
    public static String brand() {
        return Build.BRAND;
    }

    public static String model() {
        return Build.MODEL;
    }

    public static String osVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * Reads the default Locale, which may differ from DeviceInfo.getLocale(context).
     */
    public static String language() {
        return Locale.getDefault().getLanguage();
    }

    public static Locale[] availableLocales() {
        return Locale.getAvailableLocales();
    }
}
