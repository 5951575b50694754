package com.pubnub.api.models.consumer.access_manager.v3;

/** Stand-in for a PubNub token pattern, the element type of GrantV3Request.patterns. */
public interface escapee_2 {
}
