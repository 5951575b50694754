package intestinal

import retrofit2.Retrofit
import java.lang.reflect.Method
import java.util.Collections
import java.util.LinkedHashMap

/**
 * 服务注册，零侵入扩展：
 * - 服务方在启动时 tsarist_2.register(key, iServiceInvoke)
 * - 每次调用接口，先交给注册的处理器，返回非 null 即视为命中；否则回落到默认反射调用
 * 
 * 示例：
 * ```kotlin
 * tsarist_2.register(HttpDefaults.DEFAULT_KEY, object : IServiceInvoke {
 *     override fun invoke(proxy: Any?, method: Method, args: Array<out Any>?, apiModel: ApiModel<*>): Any? {
 *         return if (method.name == "refreshToken") {
 *             // 自己处理刷新逻辑后返回新 token
 *             "newToken"
 *         } else {
 *             null
 *         }
 *     }
 * })
 * // 自定义Builder
 * val builder =  Retrofit.Builder()
 *                        .addConverterFactory(SimpleXmlConverterFactory.create())
 *                        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
 * // 全局的
 * tsarist_2.setDefaultBuilder(builder)
 * // 或者
 * tsarist_2.tsarist("key", builder)
 * ```
 */


object tsarist_2 {
    private var services: MutableMap<String, IServiceInvoke>? = null

    private fun servicesMap(): MutableMap<String, IServiceInvoke> {
        if (services == null) {
            services = Collections.synchronizedMap(LinkedHashMap(16))
        }
        return services!!
    }

    fun dispatch(
        key: String,
        proxy: Any?,
        method: Method,
        args: Array<out Any>?,
        apiModel: ApiModel<*>,
    ): Any? {
        // Null means no handler hit, so the proxy falls back to reflective invocation.
        if (services == null) return null
        return try {
            services?.get(key)?.invoke(proxy, method, args, apiModel)
        } catch (t: Throwable) {
            t.printStackTrace()
            null
        }
    }

    fun register(key: String, iServiceInvoke: IServiceInvoke) {
        // One handler per key; registering the same key again replaces the previous handler.
        servicesMap()[key] = iServiceInvoke
    }

    /**
     * 设置全局默认builder
     */
    fun setDefaultBuilder(builder: Retrofit.Builder?) {
        // This affects only models and lookups that use the default key.
        HttpRegistry.putBuilder(builder = builder)
    }

    fun clear() {
        // After clear, dispatch returns null until register is called again.
        services?.clear()
        services = null
    }

    /**
     * 可设置自定义builder
     */
    fun tsarist(key: String, builder: Retrofit.Builder?) {
        HttpRegistry.putBuilder(key, builder)
    }
}
