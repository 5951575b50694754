package com.pubnub.internal.vendor;

import android.util.Base64;

/** Stand-in for PubNub's vendored Base64 under the names AesCrypto calls, handing on to Android's Base64. */
public final class tinamou_2 {
    private tinamou_2() {
    }

    public static byte[] escapee(String text, int flags) {
        return Base64.decode(text, flags);
    }

    public static byte[] tsarist(byte[] bytes, int flags) {
        return Base64.encode(bytes, flags);
    }
}
