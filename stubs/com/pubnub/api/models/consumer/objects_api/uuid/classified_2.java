package com.pubnub.api.models.consumer.objects_api.uuid;

/** Stand-in for PubNub's user-metadata event result, a type the PubNub listeners take. */
public interface classified_2 {
}
