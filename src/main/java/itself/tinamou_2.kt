package itself

import okhttp3.OkHttpClient

/**
 * An HTTP client setup for the Retrofit services: the base URL of a service, the client builder and
 * the key it is registered under.
 */
interface tinamou_2 {
    fun again(cls: Class<*>): String

    fun escapee(): OkHttpClient.Builder

    fun getKey(): String
}
