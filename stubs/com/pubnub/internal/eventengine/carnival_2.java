package com.pubnub.internal.eventengine;

/** Stand-in for PubNub's event-engine configuration, over effect invocations E and outputs O. */
public interface carnival_2<E, O> {
}
