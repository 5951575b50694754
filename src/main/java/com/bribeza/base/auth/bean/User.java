/*
 * Gson bean for a logged-in user: uid, token, login method and profile, each read and written
 * under the JSON key in its annotation.
 */
package com.bribeza.base.auth.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The logged-in user, kept encrypted under "sp_key_auth_user"; the request layer reads its uid and
 * token from there (HttpUserInfo).
 */
public class User {
    /**
     * Starts as "", so a user built or parsed without a "uid" key returns "" rather than null;
     * token below works the same way.
     */
    @SerializedName("uid")
    private String uid = "";

    @SerializedName("token")
    private String token = "";

    @SerializedName("login_with")
    private String loginWith;

    /**
     * Has no default, unlike uid and token, so getUserProfile returns null when no profile was set
     * or parsed.
     */
    @SerializedName("profile")
    private UserProfile userProfile;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getLoginWith() {
        return loginWith;
    }

    public void setLoginWith(String loginWith) {
        this.loginWith = loginWith;
    }

    public UserProfile getUserProfile() {
        return userProfile;
    }

    public void setUserProfile(UserProfile userProfile) {
        this.userProfile = userProfile;
    }
}
