package com.pubnub.internal.eventengine;

/** Stand-in for PubNub's default (queue-backed) event-engine configuration. */
public class revulse_2<E, O> implements carnival_2<E, O> {
}
