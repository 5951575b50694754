package com.bribeza.networklibrary.common.model

import com.google.gson.annotations.SerializedName

/**
 * The uid and token of the stored user ("sp_key_auth_user"), read into every request.
 */
class HttpUserInfo {
    @SerializedName("uid")
    var uid: String? = null

    @SerializedName("token")
    var token: String? = null
}
