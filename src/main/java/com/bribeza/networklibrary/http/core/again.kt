/*
 * Supplies an OkHttpClient.Builder with an 8 s connect timeout, 30 s read and write timeouts and a
 * body-level logging interceptor. The builder is made on the first escapee() call and reused after
 * that, and requests pass through with no change other than logging.
 */
package com.bribeza.networklibrary.http.core

import java.util.concurrent.TimeUnit
import okhttp3.Dns
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

internal class again : itself.tinamou_2 {

    override fun again(cls: Class<*>): String = zenvelix.tsarist_2.tinamou()

    private var dns: Dns? = null

    private var cachedBuilder: OkHttpClient.Builder? = null

    private var connectTimeoutMs: Long = 8000L

    private var readTimeoutMs: Long = 30_000L

    private var writeTimeoutMs: Long = 30_000L

    override fun escapee(): OkHttpClient.Builder {
        // Later calls return this same mutable builder, so anything a caller adds to it carries
        // into every later call.
        val builder = cachedBuilder ?: OkHttpClient.Builder()
            .connectTimeout(connectTimeoutMs, TimeUnit.MILLISECONDS)
            .readTimeout(readTimeoutMs, TimeUnit.MILLISECONDS)
            .writeTimeout(writeTimeoutMs, TimeUnit.MILLISECONDS)
            .addInterceptor(HttpLoggingInterceptor(elsano.escapee_2()).setLevel(HttpLoggingInterceptor.Level.BODY))
        cachedBuilder = builder
        return builder
    }

    override fun getKey(): String = "yolo_http_key"

}
