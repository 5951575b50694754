package com.pubnub.api.models.consumer.objects_api.channel;

/** Stand-in for PubNub's channel-metadata event result, a type the PubNub listeners take. */
public interface tinamou_2 {
}
