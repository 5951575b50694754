package com.pubnub.api.models.consumer.access_manager;

/** Stand-in for PubNub's grant result, the type quasalix.GrantRequest yields. */
public interface escapee_2 {
}
