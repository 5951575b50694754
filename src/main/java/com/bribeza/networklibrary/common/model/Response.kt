package com.bribeza.networklibrary.common.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so JSON missing a field keeps an empty message and code -1.
 */
data class Response<T> (
    @SerializedName("data")
    var data: T? = null,
    @SerializedName("msg")
    var message: String = "",
    @SerializedName("error")
    var code: Int = -1,
)
