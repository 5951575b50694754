package com.pubnub.api.models.consumer.access_manager.v3;

/** Stand-in for a PubNub token resource, the element type of GrantV3Request.resources. */
public interface tinamou_2 {
}
