// Plain stand-in for Google Play services' availability check (play-services-base), which this host
// lacks: it reports the services as missing.
package com.google.android.gms.common;

import android.content.Context;

public class GoogleApiAvailability {
    public static final int SERVICE_MISSING = 1;

    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isGooglePlayServicesAvailable(Context context) {
        return SERVICE_MISSING;
    }
}
