package com.calvenor.guard.common.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The cloud config's upgrade_config: the newest version and how to offer it. Missing fields stay
 * 0, false or empty, which offers nothing.
 */
public class UpgradeConfigBean {

    @SerializedName("version_code")
    private int mVersionCode;

    @SerializedName("title")
    private String mTitle = "";

    @SerializedName("update_desc")
    private String mUpdateDesc = "";

    @SerializedName("force_update")
    private boolean mForceUpdate;

    /**
     * 0 opens the url in the store when it is a store link, else in a browser; any other value
     * opens it as a plain link.
     */
    @SerializedName("jump_type")
    private int mJumpType;

    @SerializedName("url")
    private String mUrl = "";

    public int getVersionCode() {
        return mVersionCode;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getUpdateDesc() {
        return mUpdateDesc;
    }

    public boolean getForceUpdate() {
        return mForceUpdate;
    }

    public int getJumpType() {
        return mJumpType;
    }

    public String getUrl() {
        return mUrl;
    }
}
