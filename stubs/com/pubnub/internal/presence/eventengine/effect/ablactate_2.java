package com.pubnub.internal.presence.eventengine.effect;

/** Stand-in for PubNub's presence effect invocation type. */
public interface ablactate_2 {
}
