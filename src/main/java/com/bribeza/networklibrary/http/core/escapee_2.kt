/*
 * Builds a shared OkHttpClient.Builder whose first interceptor encrypts matching POST bodies and
 * decrypts replies. The cipher and the token are left to subclasses through hormonal, classified
 * and ablactate. Each request gets an IV for classified, which is also sent in X-Yolo-Auth, and
 * the reply's own X-Yolo-Auth value is passed to hormonal. The body logger comes after the crypto
 * interceptor, so it sees encrypted traffic and gets a callback that decrypts through hormonal.
 */
package com.bribeza.networklibrary.http.core

import android.text.TextUtils
import android.util.Base64
import androidx.annotation.CallSuper
import com.bribeza.networklibrary.common.util.afghanistani_2
import com.bribeza.networklibrary.common.util.tavel_2
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import okio.Buffer

internal abstract class escapee_2 : itself.tinamou_2 {

    /**
     * Subclasses must supply three things: hormonal turns encrypted reply bytes back into text
     * using the reply IV, classified encrypts a request body string with the request IV, and
     * ablactate returns the x-token header value.
     */
    abstract fun hormonal(iv: String, data: ByteArray): String?

    abstract fun classified(iv: String, data: String): ByteArray?

    abstract fun ablactate(): String

    /**
     * Read on each signed request, not stored, so it follows the current configuration value.
     */
    private fun authorizationKey(): String = xms.escapee_2.classified().again()

    private var cachedBuilder: OkHttpClient.Builder? = null

    // 连接超时 15秒
    private var connectTimeoutMs: Long = 15_000L

    // 读取超时 设置 30 秒
    private var readTimeoutMs: Long = 30_000L

    // 写入超时 设置 30 秒
    private var writeTimeoutMs: Long = 30_000L

    /**
     * Lets subclasses adjust the builder, and whatever it returns is what later escapee() calls
     * get back.
     */
    @CallSuper
    open fun suet(builder: OkHttpClient.Builder): OkHttpClient.Builder = builder

    final override fun escapee(): OkHttpClient.Builder {
        // Only the first call builds, running the configured builder through
        // quamevik.escapee_2.tavel before it is cached.
        val builder = cachedBuilder ?: quamevik.escapee_2.tavel(
            OkHttpClient.Builder()
                .connectTimeout(connectTimeoutMs, TimeUnit.MILLISECONDS)
                .readTimeout(readTimeoutMs, TimeUnit.MILLISECONDS)
                .writeTimeout(writeTimeoutMs, TimeUnit.MILLISECONDS)
                .addInterceptor(object : Interceptor {
                    @Throws(IOException::class)
                    override fun intercept(chain: Interceptor.Chain): Response {
                        val request: Request = chain.request()
                        val body: RequestBody? = request.body
                        val requestBuilder: Request.Builder = request.newBuilder()
                        // Made for every request and sent in X-Yolo-Auth even when no body is
                        // encrypted.
                        val initVector = afghanistani_2.afghanistani(16) // 加密向量
                        if (request.method == "POST") {
                            val mediaType = body?.contentType()
                            // Only POSTs whose body media type equals tavel_2.escapee() are
                            // encrypted, and other methods and types keep their original body.
                            if (body != null && mediaType != null && mediaType == tavel_2.escapee()) {
                                val buffer = Buffer()
                                body.writeTo(buffer)
                                val originContent = buffer.readByteString().utf8()
                                // Base64.DEFAULT adds line breaks, and this text is both the new
                                // body and the input to the signature.
                                val encryptContent =
                                    Base64.encodeToString(classified(initVector, originContent), Base64.DEFAULT)
                                val authorizationSignatureValue =
                                    dranetra.escapee_2.escapee(encryptContent, authorizationKey()) ?: ""
                                // A null or empty signature just leaves out the Authorization
                                // header, and the request still goes ahead.
                                if (!TextUtils.isEmpty(authorizationSignatureValue)) {
                                    requestBuilder.addHeader(
                                        "Authorization",
                                        authorizationSignatureValue
                                    )
                                }
                                val encryptedBody =
                                    encryptContent.toRequestBody(tavel_2.escapee())
                                requestBuilder.post(encryptedBody)
                            }
                        }
                        requestBuilder.addHeader("X-Yolo-Auth", initVector)
                        requestBuilder.addHeader("x-token", ablactate())
                        var response = chain.proceed(requestBuilder.build())
                        val initVectorFromResp = response.header("X-Yolo-Auth") ?: ""
                        // Replies without a non-empty X-Yolo-Auth header come back unchanged.
                        // Otherwise the whole body is read into memory and decrypted with the
                        // reply's IV, not the request's.
                        if (!TextUtils.isEmpty(initVectorFromResp)) {
                            val rspBody = response.body
                            if (rspBody != null) {
                                val originContent = hormonal(
                                    initVectorFromResp,
                                    rspBody.bytes()
                                ) ?: ""
                                // If decryption returns null, the new body is empty but keeps the
                                // original content type.
                                response =
                                    response.newBuilder()
                                        .body(
                                            originContent.toResponseBody(
                                                rspBody.contentType()
                                            )
                                        )
                                        .build()
                            }
                        }
                        return response
                    }
                }).addInterceptor(
                    HttpLoggingInterceptor(
                        object : elsano.tinamou_2() {
                            // Lets the logger print plain text, and a null decryption is logged as
                            // empty.
                            override fun escapee(initVector: String, encrypted: ByteArray): String {
                                return this@escapee_2.hormonal(
                                    initVector,
                                    encrypted
                                ) ?: ""
                            }
                        })
                        .setLevel(HttpLoggingInterceptor.Level.BODY)
                )
        )
        cachedBuilder = suet(builder)
        return builder
    }

    final override fun getKey(): String = "yolo_http_key"
}
