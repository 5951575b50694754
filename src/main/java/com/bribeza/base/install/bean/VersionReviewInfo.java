package com.bribeza.base.install.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Whether this app version is under review in the store, and the review counter.
 */
public class VersionReviewInfo {
    @SerializedName("is_under_reviewed")
    private boolean underReviewed;

    @SerializedName("counter")
    private int counter;

    public boolean isUnderReviewed() {
        return underReviewed;
    }

    public int getCounter() {
        return counter;
    }
}
