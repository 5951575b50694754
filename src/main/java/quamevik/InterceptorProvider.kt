package quamevik

import okhttp3.Interceptor

/**
 * Either method may return null, meaning nothing is added.
 */
interface InterceptorProvider {
    fun create(): Interceptor?
    fun createNetwork(): Interceptor?
}
