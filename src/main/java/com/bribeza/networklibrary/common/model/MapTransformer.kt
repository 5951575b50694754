/*
 * Single-method contract that turns one parameter map into another.
 */
package com.bribeza.networklibrary.common.model

interface MapTransformer {
    fun process(params: Map<String, Any?>): Map<String, Any?>
}
