package com.bribeza.networklibrary.common.model

import com.google.gson.annotations.SerializedName

/**
 * When Gson parses this, defaults are skipped and absent keys stay null.
 */
class ServerConfig(
    @SerializedName("hostUrl")
    val hostUrl: String,
    @SerializedName("assetsResXTokenName")
    val assetsResXTokenName: String = "",
    @SerializedName("headerXToken")
    val headerXToken :String="",
    @SerializedName("hmacMd5Key")
    val hmacMd5Key:String ="",
    ) {
    /**
     * Not a constructor parameter, so it starts null.
     */
    var keyBytes: ByteArray? = null
}
