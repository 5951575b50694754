package callavan

import okhttp3.Response

/**
 * send suspends, so it runs inside a coroutine.
 */
interface Reporter {
    suspend fun send(message: String, isRetry: Boolean)
    fun reset()
    /**
     * The throwable and the response may both be null.
     */
    fun reportFailure(code: Int, t: Throwable?, error: Response?)
}
