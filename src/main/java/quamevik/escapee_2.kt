package quamevik

import okhttp3.OkHttpClient

/**
 * Registration order is the order interceptors are added to each builder passed to tavel.
 */
object escapee_2 {

    private val interceptors = mutableListOf<tinamou_2>()
    private val networkInterceptors = mutableListOf<tinamou_2>()

    @JvmStatic
    fun tavel(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        // Every tavel asks each provider for a new interceptor; a null result is skipped rather
        // than added.
        interceptors.forEach { builder.addInterceptor(it.create() ?: return@forEach) }
        networkInterceptors.forEach { builder.addNetworkInterceptor(it.createNetwork() ?: return@forEach) }
        return builder
    }

    @JvmStatic
    fun reset() {
        // After reset, tavel adds nothing until providers are registered again.
        clearInterceptors()
        clearNetworkInterceptors()
    }

    fun addNetworkInterceptor(interceptor: tinamou_2) {
        networkInterceptors += interceptor
    }

    fun clearNetworkInterceptors() = networkInterceptors.clear()

    fun addInterceptor(interceptor: tinamou_2) {
        interceptors += interceptor
    }

    fun clearInterceptors() = interceptors.clear()

    /**
     * Edits the passed list: one equal entry per registered provider is removed before the rest is
     * appended. Registered [A], passed [A, A, B] adds [A, B].
     */
    fun tinamou(interceptors: MutableList<tinamou_2>) {
        if (interceptors.isEmpty()) return
        // Drop the first entry matching each already registered provider
        this.interceptors.forEach { fromBuilder ->
            val match = interceptors.firstOrNull { fromParam ->
                fromBuilder == fromParam
            }
            if (match != null)
                interceptors.remove(match)
        }
        if (interceptors.isNotEmpty())
            this.interceptors.addAll(interceptors)
    }
}
