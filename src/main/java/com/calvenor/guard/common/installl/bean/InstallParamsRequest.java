package com.calvenor.guard.common.installl.bean;

import com.google.gson.annotations.SerializedName;
import com.bribeza.networklibrary.http.librequest.BaseRequest;

public class InstallParamsRequest extends BaseRequest {

    @SerializedName("is_first_install")
    public boolean isFirstInstall;

    @SerializedName("info_source")
    public String mInfoSource;

    @SerializedName("cpi_cost")
    public String mCpiCost;

    @SerializedName("referrer")
    public String mReferrer;
}
