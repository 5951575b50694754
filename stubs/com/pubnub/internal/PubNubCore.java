package com.pubnub.internal;

/** Stand-in for PubNub's client core: galtaza() is the request timestamp, in seconds. */
public final class PubNubCore {
    private PubNubCore() {
    }

    public static long galtaza() {
        return System.currentTimeMillis() / 1000;
    }
}
