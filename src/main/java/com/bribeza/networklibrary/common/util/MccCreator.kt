package com.bribeza.networklibrary.common.util

/**
 * Supplies the MCC for MccCountryUtil.mcc. Returning an empty string makes it use its fallback.
 */
interface MccCreator {
    fun create(): String
}
