package com.pubnub.api;

/** Stand-in for the PubNub client type that the PubNub pieces' listeners receive; nothing here calls into it. */
public interface tsarist_2 {
}
