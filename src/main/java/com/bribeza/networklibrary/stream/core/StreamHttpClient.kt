/*
 * Sends a POST to a configured base address plus an endpoint name and hands the streamed response
 * text to an escapee_2 listener. sendMessage builds the body from RequestContent through
 * anonymuncule_2 and runs the call on IO with a lazily built HTTP/1.1 client. AuthInterceptor runs
 * inside every call of that client: it replaces a POST body of the tavel_2 media type with a
 * Base64 string made with a fresh 16-length key. It may add an Authorization header, and it adds
 * the key and token headers to every request it sees.
 */
package com.bribeza.networklibrary.stream.core

import android.text.TextUtils
import android.util.Base64
import callavan.escapee_2
import com.blankj.utilcode.util.anonymuncule_2
import com.blankj.utilcode.util.misdirection_2
import com.bribeza.networklibrary.common.model.RequestContent
import com.bribeza.networklibrary.common.util.ablactate_2
import com.bribeza.networklibrary.common.util.afghanistani_2
import com.bribeza.networklibrary.common.util.tavel_2
import java.util.Collections
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okio.Buffer

/**
 * 极简流式客户端，仅负责发起请求，将响应流分发至回调
 */
object StreamHttpClient {

    private const val TAG = "StreamHttpClient"

    // 流式链路超时策略
    private const val CONNECT_TIMEOUT_MS = 15_000L
    private const val READ_TIMEOUT_MS = 120_000L
    private const val WRITE_TIMEOUT_MS = 120_000L

    /**
     * Built once on first use; Kotlin's default lazy is synchronized, so concurrent first calls
     * share one client.
     */
    private val client: OkHttpClient by lazy {
        buildClient()
    }

    private fun buildClient(): OkHttpClient {
        return OkHttpClient.Builder()
            .connectTimeout(CONNECT_TIMEOUT_MS, TimeUnit.MILLISECONDS)
            .readTimeout(READ_TIMEOUT_MS, TimeUnit.MILLISECONDS)
            .writeTimeout(WRITE_TIMEOUT_MS, TimeUnit.MILLISECONDS)
            .protocols(Collections.singletonList(Protocol.HTTP_1_1))
            .retryOnConnectionFailure(true)
            .addInterceptor(AuthInterceptor())
            .build()
    }

    /**
     * 发送消息到指定端点，并通过回调返回分片
     */
    suspend fun sendMessage(
        funName: String,
        extraParams: Any,
        listener: escapee_2? = null
    ): Unit = withContext(Dispatchers.IO) {
        // When this check fails, the listener gets code -17 on Main and no request is built.
        if (!ablactate_2.hormonal(xms.escapee_2.retentively())) {
            withContext(Dispatchers.Main) {
                // 无网络
                listener?.again(-17, null, null)
            }
            return@withContext
        }
        val config = xms.escapee_2
        val requestData = RequestContent.create(extraParams)
        val bytesEnc = anonymuncule_2
            .downsman(requestData)

        // Plain concatenation with no separator added, so funName must supply any slash the base
        // lacks.
        val url = config.classified().tsarist() + funName

        // The body's media type must equal the one AuthInterceptor compares against, or the body
        // is sent without the cipher step.
        val request = Request.Builder()
            .url(url)
            .addHeader("Content-Type", "application/octet-stream")
            .post(bytesEnc.toRequestBody(tavel_2.escapee()))
            .build()

        val buffer = StringBuilder()
        // Only this start callback and the error callbacks are switched to Main; tinamou runs on
        // the IO thread.
        withContext(Dispatchers.Main) { listener?.escapee() }
        runCatching {
            client.newCall(request).execute().use { response ->
                if (response.isSuccessful) {
                    response.body?.source()?.use { source ->
                        val threshold = 100L // 每100ms返回一次
                        // Starting at 0 makes the first chunk always reported. After that, a
                        // report goes out only when at least 100 ms have passed since the last
                        // one. For chunks arriving at 0, 40 and 130 ms, reports go out at 0 and
                        // 130 ms.
                        var lastTime = 0L
                        while (!source.exhausted()) {
                            // Reads only what is already buffered; exhausted() blocks until more
                            // arrives or the stream ends.
                            buffer.append(source.readUtf8(source.buffer.size))
                            if (System.currentTimeMillis() - lastTime >= threshold) {
                                // Each report carries the whole text so far, not just the new
                                // part.
                                listener?.tinamou(buffer.toString(), false)
                                lastTime = System.currentTimeMillis()
                            }
                        }
                    }
                    // 请求完成后，把累积的内容一次性返回
                    listener?.tinamou(buffer.toString(), true)
                } else {
                    // The response is passed in but is closed once use returns.
                    withContext(Dispatchers.Main) { listener?.again(response.code, null, response) }
                }
            }
        }.onFailure { e ->
            e.printStackTrace()
            // Catches any throwable from the call or the listener, reported as -11.
            withContext(Dispatchers.Main) { listener?.again(-11, e, null) }
        }
    }

    class AuthInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val originalRequest = chain.request()
            val body = originalRequest.body

            val newRequestBuilder = originalRequest.newBuilder()
            // 随机生成的请求 IV，用于加密请求体并随 Header 发送
            val signKey = afghanistani_2.afghanistani(16)

            if (originalRequest.method == "POST") {
                val mediaType = body?.contentType()
                if (body != null && mediaType == tavel_2.escapee()) {
                    val buffer = Buffer()
                    body.writeTo(buffer)
                    // The original body is read as UTF-8 text before being replaced.
                    val bodyContent = buffer.readByteString().utf8()

                    val applicationContext = misdirection_2.escapee()
                    val base64Bytes = com.bribeza.networklibrary.common.util.cipher.escapee_2
                        .methodism(applicationContext, signKey, bodyContent)
                    // Android's Base64.DEFAULT wraps lines and ends with a newline, and this exact
                    // string is both signed and sent.
                    val spResult = Base64.encodeToString(base64Bytes, Base64.DEFAULT)
                    val authString = dranetra.escapee_2.escapee(
                        spResult,
                        xms.escapee_2.classified().again()
                    ) ?: ""

                    // A null result from dranetra becomes an empty string, so the Authorization
                    // header is simply left out.
                    if (!TextUtils.isEmpty(authString)) {
                        newRequestBuilder.addHeader("Authorization", authString)
                    }

                    newRequestBuilder.post(
                        spResult.toRequestBody(
                            tavel_2.escapee()
                        )
                    )
                }
            }
            newRequestBuilder.addHeader("X-Yolo-Auth", signKey)
            newRequestBuilder.addHeader("x-token", xms.escapee_2.classified().tinamou())
            return chain.proceed(newRequestBuilder.build())
        }
    }

}
