package callavan

import okhttp3.Response

/**
 * tinamou suspends, so it runs inside a coroutine.
 */
interface escapee_2 {
    suspend fun tinamou(message: String, isRetry: Boolean)
    fun escapee()
    /**
     * The throwable and the response may both be null.
     */
    fun again(code: Int, t: Throwable?, error: Response?)
}
