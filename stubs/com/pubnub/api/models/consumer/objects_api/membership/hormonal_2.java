package com.pubnub.api.models.consumer.objects_api.membership;

/** Stand-in for PubNub's membership event result, a type the PubNub listeners take. */
public interface hormonal_2 {
}
