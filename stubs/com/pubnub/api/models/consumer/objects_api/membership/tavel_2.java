package com.pubnub.api.models.consumer.objects_api.membership;

/** Stand-in for a PubNub membership endpoint's result, the type evtenix.hormonal_2 yields. */
public interface tavel_2 {
}
