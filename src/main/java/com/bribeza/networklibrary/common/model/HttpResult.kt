package com.bribeza.networklibrary.common.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so JSON missing a field keeps an empty msg and error -1.
 */
data class HttpResult<T> (
    @SerializedName("data")
    var data: T? = null,
    @SerializedName("msg")
    var msg: String = "",
    @SerializedName("error")
    var error: Int = -1,
)
