/*
 * Wraps the Retrofit interface cls in a dynamic proxy so that the real service is built again on
 * every call. service() creates the proxy once and keeps it. Each proxied call asks HttpRegistry
 * for a Retrofit built from baseUrl, the resolved client and key, then creates the service from
 * it. The call goes to tsarist_2.dispatch first and is invoked reflectively only when dispatch
 * returns null. equals and hashCode compare client, baseUrl and cls, but not key.
 */
package intestinal

import okhttp3.OkHttpClient
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy

/**
 * 可代理构造接口
 */
class ApiModel<T> (
    private val key: String = HttpDefaults.DEFAULT_KEY,
    private var client: OkHttpClient?,
    val baseUrl: String,
    private val cls: Class<T>,
){
    private var service:T? = null

    private fun handler():InvocationHandler{
        // No Retrofit or service is cached here. Only the OkHttpClient persists between calls, via
        // resolveClient.
        return InvocationHandler { _, methods, args ->
            val service = HttpRegistry.retrofit(baseUrl, resolveClient(), key).create(cls)
            // 先交给扩展分发；未命中再走默认反射
            tsarist_2.dispatch(key, service, methods, args, this@ApiModel)?.let { return@InvocationHandler it }
            // args is null for methods without parameters, so the spread is skipped in that case.
            if (args != null) methods.invoke(service, *args) else methods.invoke(service)
        }
    }

    private fun resolveClient(): OkHttpClient {
        // Once filled from the registry, client stays set. This changes what equals and hashCode
        // see: null before the first call, the registry client after it.
        if (client == null) client = HttpRegistry.clientFor()
        return client!!
    }

    fun service(): T {
        if (this.service == null) {
            @Suppress("UNCHECKED_CAST")
            this.service = Proxy.newProxyInstance(cls.classLoader, arrayOf(cls), handler()) as T
        }
        return this.service!!
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as ApiModel<*>
        if (client != other.client) return false
        if (baseUrl != other.baseUrl) return false
        if (cls != other.cls) return false
        return true
    }

    override fun hashCode(): Int {
        var result = client?.hashCode() ?: 0
        result = 31 * result + baseUrl.hashCode()
        result = 31 * result + cls.hashCode()
        return result
    }
}
