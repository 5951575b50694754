package com.pubnub.api.models.consumer.access_manager.v3;

/** Stand-in for PubNub's token grant result, the type quasalix.GrantV3Request yields. */
public interface again {
}
