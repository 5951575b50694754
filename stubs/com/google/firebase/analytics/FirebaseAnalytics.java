package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Firebase Analytics (not rebuilt): keeps what the app logs in memory, where a test can
 * read it. The members carry the scrambled names the code calls: again = logEvent, afghanistani =
 * setUserProperty, suet = setUserId.
 */
public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    /** Logged events, in order: their names and parameters. */
    public final List<String> eventNames = new ArrayList<>();
    public final List<Bundle> eventParams = new ArrayList<>();
    public final Map<String, String> userProperties = new LinkedHashMap<>();
    public String userId;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public synchronized void again(String name, Bundle params) {
        eventNames.add(name);
        eventParams.add(params);
    }

    public synchronized void afghanistani(String name, String value) {
        userProperties.put(name, value);
    }

    public synchronized void suet(String id) {
        userId = id;
    }

    public enum ConsentType {
        AD_STORAGE, ANALYTICS_STORAGE
    }

    public enum ConsentStatus {
        GRANTED, DENIED
    }
}
