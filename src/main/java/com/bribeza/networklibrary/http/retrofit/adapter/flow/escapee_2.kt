/*
 * Adapts Retrofit service methods declared to return Flow<T>, building one adapter per method
 * through get.
 */
package com.bribeza.networklibrary.http.retrofit.adapter.flow

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.HttpException
import retrofit2.Retrofit

/**
 * Retrofit call adapter for service methods that return Flow<T>: each collection executes the call
 * and emits its body; an HTTP error throws HttpException.
 */
class escapee_2 private constructor() : CallAdapter.Factory() {
    companion object {
        @JvmStatic
        fun escapee(): escapee_2 = escapee_2()
    }

    /**
     * Returns null unless the type is a parameterized Flow, so Retrofit tries other factories;
     * Flow<User> yields the body type User.
     */
    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != Flow::class.java || returnType !is ParameterizedType) return null
        val bodyType = getParameterUpperBound(0, returnType)
        return object : CallAdapter<Any, Flow<Any>> {
            override fun responseType(): Type = bodyType

            override fun adapt(call: Call<Any>): Flow<Any> = flow {
                // Each collection clones the call, since a Call runs only once, and execute blocks
                // the collector's thread.
                val response = call.clone().execute()
                if (!response.isSuccessful) throw HttpException(response)
                // A null body, as in a 204 reply, throws NullPointerException.
                emit(response.body()!!)
            }
        }
    }
}
