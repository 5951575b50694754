/*
 * Groups ApiModel instances by service interface, so create can hand back an existing model
 * instead of building a duplicate. The map is created lazily as a synchronized HashMap, and each
 * value is a synchronized list. create scans the list for cls and builds a new model only when
 * nothing matches. store then takes the map key from the interface the model's proxy implements
 * and adds the model unless an equal one is already listed.
 */
package intestinal

import okhttp3.OkHttpClient
import java.util.Collections

/**
 * ApiModel创建，防止重复创建
 */
object ApiModelCache {
    @Volatile
    private var cache: MutableMap<Class<*>, MutableList<ApiModel<*>>>? = null

    private fun listFor(c: Class<*>): MutableList<ApiModel<*>> {
        // On a miss, a new empty list is returned but not put into the map; store does that.
        return cacheMap().get(c) ?: Collections.synchronizedList(ArrayList())
    }

    private fun store(api: ApiModel<*>) {
        // Calling service() builds the proxy if absent; the interface that proxy implements is the map
        // key.
        val c = api.service()!!::class.java.let { it.interfaces.firstOrNull() ?: it }
        val list = listFor(c)
        // contains relies on ApiModel.equals, so a model with the same client, baseUrl and cls is
        // not added twice.
        if (!list.contains(api)) {
            list.add(api)
        }
        cacheMap()[c] = list
    }

    private fun cacheMap(): MutableMap<Class<*>, MutableList<ApiModel<*>>> {
        if (cache == null) {
            cache = Collections.synchronizedMap(HashMap(16))
        }
        return cache!!
    }
    @Suppress("UNCHECKED_CAST")
    fun <T> create(
        client: OkHttpClient? = null,
        cls: Class<T>,
        baseUrl: String,
        key: String = HttpDefaults.DEFAULT_KEY,
    ): ApiModel<T> {
        val list = listFor(cls)
        var api: ApiModel<T>? = null
        // Only baseUrl is compared here. A cached model with another client or key is still
        // returned for the same URL.
        for (model in list) {
            val url = model.baseUrl.ifEmpty { "" }
            if (url == baseUrl) {
                api = model as ApiModel<T>
                break
            }
        }
        if (api == null) {
            api = ApiModel(
                key = key,
                client = client,
                baseUrl = baseUrl,
                cls = cls,
            )
        }
        store(api!!)
        return api!!
    }

    fun clear() {
        // Dropping the reference makes cacheMap build a fresh map on its next use.
        cache?.clear()
        cache = null
    }
}
