/*
 * Supplies interceptors to escapee_2.tavel; a null return adds nothing.
 */
package quamevik

import okhttp3.Interceptor

interface tinamou_2 {
    fun create(): Interceptor?
    fun createNetwork(): Interceptor?
}
