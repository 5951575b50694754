package com.pubnub.api.v2;

/** Stand-in for PubNub's client configuration, as the PubNub pieces name it; they read nothing from it. */
public interface escapee_2 {
}
