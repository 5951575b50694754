package com.pubnub.api.models.consumer.objects_api.membership;

/** Stand-in for a PubNub membership endpoint's result, the type evtenix.tinamou_2 yields. */
public interface again {
}
