package com.pubnub.api.models.consumer.objects_api.membership;

/** Stand-in for PubNub's channel membership, the element type of the membership builders' collections. */
public interface escapee_2 {
}
