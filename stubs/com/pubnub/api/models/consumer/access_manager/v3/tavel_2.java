package com.pubnub.api.models.consumer.access_manager.v3;

/** Stand-in for a PubNub token permission, the element type of GrantV3Request.permissions. */
public interface tavel_2 {
}
