package quamevik

import okhttp3.OkHttpClient

/**
 * Registration order is the order interceptors are added to each builder passed to attach.
 */
object InterceptorRegistry {

    private val interceptors = mutableListOf<InterceptorProvider>()
    private val networkInterceptors = mutableListOf<InterceptorProvider>()

    @JvmStatic
    fun attach(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        // Every attach asks each provider for a new interceptor; a null result is skipped rather
        // than added.
        interceptors.forEach { builder.addInterceptor(it.create() ?: return@forEach) }
        networkInterceptors.forEach { builder.addNetworkInterceptor(it.create() ?: return@forEach) }
        return builder
    }

    @JvmStatic
    fun reset() {
        // After reset, attach adds nothing until providers are registered again.
        clearInterceptors()
        clearNetworkInterceptors()
    }

    fun addNetworkInterceptor(interceptor: InterceptorProvider) {
        networkInterceptors += interceptor
    }

    fun clearNetworkInterceptors() = networkInterceptors.clear()

    fun addInterceptor(interceptor: InterceptorProvider) {
        interceptors += interceptor
    }

    fun clearInterceptors() = interceptors.clear()

    /**
     * Edits the passed list: one equal entry per registered provider is removed before the rest is
     * appended. Registered [A], passed [A, A, B] adds [A, B].
     */
    fun addInterceptors(interceptors: MutableList<InterceptorProvider>) {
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
