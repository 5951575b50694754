package com.bribeza.networklibrary.common.util

/**
 * Supplies the MCC for classified_2.again. Returning an empty string makes it use its fallback.
 */
interface MccCreator {
    fun create(): String
}
