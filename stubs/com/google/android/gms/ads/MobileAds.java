// Stand-in for Google Mobile Ads (com.google.android.gms.ads), which is not rebuilt here: it starts
// at once and tells the listener on the main thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.ump.UserMessagingPlatform;

public class MobileAds {
    public static void initialize(Context context) {
        initialize(context, null);
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        if (listener != null) {
            post(() -> listener.onInitializationComplete(new InitializationStatus()));
        }
    }

    /** Runs r on the main thread after the caller returns, as the SDK's callbacks arrive. */
    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /**
     * An ad unit id that is empty fails as an invalid request (code 1), as with the SDK; where consent
     * is required and not given (UMP's stand-in), the SDK serves no ad (code 3).
     */
    public static LoadAdError checkUnit(String adUnitId) {
        if (adUnitId == null || adUnitId.isEmpty()) {
            return new LoadAdError(1, "Invalid ad unit id", "com.google.android.gms.ads");
        }
        if (UserMessagingPlatform.formAnswer != null && !UserMessagingPlatform.getConsentInformation(null).canRequestAds()) {
            return new LoadAdError(3, "No fill: no consent", "com.google.android.gms.ads");
        }
        return null;
    }
}
