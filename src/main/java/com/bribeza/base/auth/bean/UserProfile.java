package com.bribeza.base.auth.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The profile of a user as the API sends it.
 */
public class UserProfile {
    @SerializedName("is_visitor")
    private boolean visitor;

    public boolean isVisitor() {
        return visitor;
    }
}
