package com.google.firebase;

/** Stand-in for Firebase's data-collection change event: whether collection is now enabled. */
public final class tinamou_2 {
    public final boolean enabled;

    public tinamou_2(boolean enabled) {
        this.enabled = enabled;
    }
}
