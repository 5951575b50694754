package com.google.firebase.remoteconfig.interop.rollouts;

/** Stand-in for Firebase Remote Config's rollouts state, which talsanor.RolloutListener receives. */
public interface classified_2 {
}
