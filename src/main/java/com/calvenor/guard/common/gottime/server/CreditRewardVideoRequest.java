package com.calvenor.guard.common.gottime.server;

import com.google.gson.annotations.SerializedName;
import com.bribeza.networklibrary.http.librequest.BaseRequest;

/**
 * Body of the credit reward request: whether the reward video was watched to the end.
 */
public class CreditRewardVideoRequest extends BaseRequest {

    @SerializedName("done")
    public boolean done;

    public void setDone(boolean done) {
        this.done = done;
    }
}
