package com.pubnub.api.models.consumer.objects_api.membership;

/** Stand-in for a PubNub membership endpoint's result, the type evtenix.escapee_2 yields. */
public interface tinamou_2 {
}
