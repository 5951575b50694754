package com.bribeza.networklibrary.common.model

/**
 * Thrown by the Flow helpers in DataSourceExtension for a response code other than 0, 7 or 8.
 */
class ResponseErrorException(val code: Int, override val message: String) : RuntimeException(message)
