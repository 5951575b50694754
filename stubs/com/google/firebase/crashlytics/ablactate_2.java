package com.google.firebase.crashlytics;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for FirebaseCrashlytics under the scrambled names the code calls (tsarist = getInstance,
 * afghanistani = setCrashlyticsCollectionEnabled, tavel = recordException): recorded exceptions are
 * kept in memory.
 */
public final class ablactate_2 {
    private static final ablactate_2 INSTANCE = new ablactate_2();

    public final List<Throwable> recorded = new ArrayList<>();
    public boolean collectionEnabled;

    private ablactate_2() {
    }

    public static ablactate_2 tsarist() {
        return INSTANCE;
    }

    public synchronized void afghanistani(boolean enabled) {
        collectionEnabled = enabled;
    }

    public synchronized void tavel(Throwable throwable) {
        recorded.add(throwable);
    }
}
