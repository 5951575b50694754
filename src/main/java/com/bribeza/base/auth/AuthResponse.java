package com.bribeza.base.auth;

import com.bribeza.base.auth.bean.UserProfile;
import com.google.gson.annotations.SerializedName;

/**
 * The data of a visitor login: the new user's uid, token and profile.
 */
public class AuthResponse {
    @SerializedName("uid")
    public String uid;

    @SerializedName("token")
    public String token;

    @SerializedName("profile")
    public UserProfile profile;
}
