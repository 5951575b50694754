package com.pubnub.internal;

import com.pubnub.api.v2.escapee_2;

import okhttp3.Request;

/**
 * Stand-in for PubNub's request signer (escapee is its instance). It signs with the configuration's secret
 * key; the stand-in configuration holds none, so a request goes out as it is.
 */
public final class afghanistani_2 {
    public static final afghanistani_2 escapee = new afghanistani_2();

    public Request methodism(Request request, escapee_2 configuration, long timestamp) {
        return request;
    }
}
