/*
 * Request body for submitting feedback: Gson serializes the two fields under the keys content and
 * email, and each field is set through its setter.
 */
package com.calvenor.guard.common.more.feedback;

import com.google.gson.annotations.SerializedName;
import com.bribeza.networklibrary.http.librequest.BaseRequest;

public class FeedbackSubmitRequest extends BaseRequest {

    @SerializedName("content")
    private String mContent;
    @SerializedName("email")
    private String mEmail;

    public void setContent(String mContent) {
        this.mContent = mContent;
    }

    public void setEmail(String mEmail) {
        this.mEmail = mEmail;
    }
}
