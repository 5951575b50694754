package com.appsflyer;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the AppsFlyer SDK (not rebuilt): logged events and additional data are kept in
 * memory, where a test can read them. There is no AppsFlyer server, so start() answers the
 * conversion listener with onConversionDataFail.
 */
public final class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    /** Logged events, in order: their names and values. */
    public final List<String> eventNames = new ArrayList<>();
    public final List<Map<String, Object>> eventValues = new ArrayList<>();
    public final Map<String, Object> additionalData = new HashMap<>();
    public String devKey;
    private AppsFlyerConversionListener conversionListener;

    private AppsFlyerLib() {
    }

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public void setDebugLog(boolean debug) {
    }

    public synchronized AppsFlyerLib init(String key, AppsFlyerConversionListener listener, Context context) {
        devKey = key;
        conversionListener = listener;
        return this;
    }

    public void start(Context context) {
        AppsFlyerConversionListener listener;
        synchronized (this) {
            listener = conversionListener;
        }
        if (listener != null) {
            listener.onConversionDataFail("AppsFlyer is not reachable");
        }
    }

    public synchronized void setAdditionalData(Map<String, Object> data) {
        additionalData.putAll(data);
    }

    public synchronized void logEvent(Context context, String name, Map<String, Object> values) {
        eventNames.add(name);
        eventValues.add(values);
    }
}
