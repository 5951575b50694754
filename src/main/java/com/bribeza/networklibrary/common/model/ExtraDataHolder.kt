/*
 * Keeps one shared ExtraProvider, which provider() reads and setProvider replaces.
 */
package com.bribeza.networklibrary.common.model

object ExtraDataHolder {
    interface ExtraProvider {
        fun extra(): Any?
    }

    @Volatile private var cachedProvider: ExtraProvider? = null

    fun provider(): ExtraProvider {
        // When no provider is set, this creates and caches one whose extra() is null, so callers
        // never receive a null provider.
        return cachedProvider ?: object : ExtraProvider {
            override fun extra() = null
        }.also { cachedProvider = it }
    }

    /** 注册自定义提供者 */
    fun setProvider(provider: ExtraProvider?) {
        cachedProvider = provider
    }
}
