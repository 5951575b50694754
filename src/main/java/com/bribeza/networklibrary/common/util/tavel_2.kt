/*
 * Holds one JSON media type with the UTF-8 charset, created once and returned by escapee for every
 * POST body.
 */
package com.bribeza.networklibrary.common.util

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType

object tavel_2 {
    private val jsonMediaType: MediaType = "application/json; charset=UTF-8".toMediaType()

    fun escapee(): MediaType {
        return jsonMediaType
    }
}
