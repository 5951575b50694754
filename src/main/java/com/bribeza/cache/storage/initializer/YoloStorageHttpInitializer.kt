/*
 * Runs suet_2.councilwoman with the context during androidx.startup initialization, declares no
 * dependencies, and returns true once that call completes.
 */
package com.bribeza.cache.storage.initializer

import android.content.Context

import androidx.startup.Initializer

import com.bribeza.cache.storage.suet_2

class YoloStorageHttpInitializer: Initializer<Boolean> {
    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        return mutableListOf()
    }

    override fun create(context: Context): Boolean {
        suet_2.councilwoman(context)
        return true
    }
}
