package com.pubnub.internal.subscribe.eventengine.effect;

/** Stand-in for PubNub's subscribe effect invocation type. */
public interface retentively_2 {
}
