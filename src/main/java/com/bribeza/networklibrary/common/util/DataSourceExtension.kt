/*
 * Turns server calls that return Response into flows that either emit the payload or fail with
 * ResponseErrorException carrying the code and message. The extension functions map an existing
 * stream of responses. The top-level functions run a suspend block inside a cold flow. The Unit
 * variants only check the code and ignore the data, and commonCatch logs upstream errors and ends
 * the flow quietly.
 */
package com.bribeza.networklibrary.common.util

import com.bribeza.networklibrary.common.model.Response
import com.bribeza.networklibrary.common.model.ResponseErrorException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

// Response codes 0, 7 and 8 are treated as successful.
fun <T> Flow<Response<T>>.execute(): Flow<T> {
    return map {
        if (it.code == 0 || it.code == 7 || it.code == 8) {
            // On a success code, null data makes the non-null assertion throw a
            // NullPointerException.
            return@map it.data!!
        }
        throw (ResponseErrorException(it.code, it.message))
    }
}

/**
 * flow 通用异常捕获
 */
fun <T> Flow<T>.commonCatch(): Flow<T> {
    // The error is printed and swallowed, so the flow completes normally with nothing more
    // emitted; only upstream exceptions are caught.
    return catch {
        it.printStackTrace()
    }
}

fun <T> Flow<Response<T>>.executeUnit(): Flow<Unit> {
    return map {
        val code = it.code
        if (code == 0 || code == 7 || code == 8) {
            return@map Unit
        }

        throw (ResponseErrorException(it.code, it.message))
    }
}

fun <T> execute(block: suspend () -> Response<T>): Flow<T> {
    return flow {
        // The block runs again for each collection, so each collector triggers its own call.
        val data = block()

        if (data.code == 0 || data.code == 7 || data.code == 8) {
            return@flow emit(data.data!!)
        }

        throw (ResponseErrorException(data.code, data.message))
    }
}

fun <T> executeUnit(block: suspend () -> Response<T>): Flow<Unit> {
    return flow {
        val data = block()

        if (data.code == 0 || data.code == 7 || data.code == 8) {
            return@flow emit(Unit)
        }

        throw (ResponseErrorException(data.code, data.message))
    }
}
