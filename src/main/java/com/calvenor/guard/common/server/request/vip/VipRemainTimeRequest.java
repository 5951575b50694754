/*
 * Request payload extending BaseRequest. Gson maps its four public fields to the JSON keys plat,
 * st, et and ct.
 */
package com.calvenor.guard.common.server.request.vip;

import com.google.gson.annotations.SerializedName;
import com.bribeza.networklibrary.http.librequest.BaseRequest;

public class VipRemainTimeRequest extends BaseRequest {

    @SerializedName("plat")
    public String plat;

    @SerializedName("st")
    public long st;

    @SerializedName("et")
    public long et;

    @SerializedName("ct")
    public long ct;
}
