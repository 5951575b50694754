package com.bribeza.base.installl.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The answer to an install report: the channel the server assigns.
 */
public class InstallCallResponse {
    @SerializedName("cnl")
    private String cnl;

    public String getCnl() {
        return cnl;
    }
}
