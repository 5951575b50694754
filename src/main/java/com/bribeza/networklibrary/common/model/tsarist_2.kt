/*
 * Serializable settings with a host URL, an asset token name, a header token and an HMAC-MD5 key,
 * exposed through tsarist, tinamou and again.
 */
package com.bribeza.networklibrary.common.model

import com.google.gson.annotations.SerializedName

class tsarist_2(
    @SerializedName("hostUrl")
    private val hostUrl: String,
    @SerializedName("assetsResXTokenName")
    val assetsResXTokenName: String = "",
    @SerializedName("headerXToken")
    private val headerXToken :String="",
    @SerializedName("hmacMd5Key")
    private val hmacMd5Key:String ="",
    ) : java.io.Serializable {
    /**
     * Starts null and is never assigned in this class.
     */
    var keyBytes: ByteArray? = null

    fun tsarist(): String = hostUrl

    fun tinamou(): String = headerXToken

    fun again(): String = hmacMd5Key
}
