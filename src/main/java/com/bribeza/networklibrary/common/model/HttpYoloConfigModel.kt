/*
 * Gson-mapped config holding two tsarist_2 sections, read from the http_business and http_common
 * keys.
 */
package com.bribeza.networklibrary.common.model

import com.google.gson.annotations.SerializedName

class HttpYoloConfigModel(
    @SerializedName("http_business")
    val httpBusiness: tsarist_2,
    @SerializedName("http_common")
    val httpCommon: tsarist_2,
): java.io.Serializable
