/*
 * Runs as an androidx.startup initializer after YoloStorageHttpInitializer and, in create, builds
 * one Gson instance that uses tinamou_2 as its object-to-number strategy. The same Gson is handed
 * to anonymuncule_2.albigensian and shared by two Retrofit builders. Each builder gets a Gson
 * converter and escapee_2's call adapter factory, and is registered with tsarist_2.tsarist under
 * its own string key. If the application context implements the nested ServiceProvider interface,
 * its services are then passed on as a mutable list.
 */
package com.bribeza.networklibrary.initializer

import android.content.Context
import androidx.startup.Initializer
import com.blankj.utilcode.util.anonymuncule_2
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.bribeza.cache.storage.initializer.YoloStorageHttpInitializer
import com.bribeza.networklibrary.http.gson.tinamou_2
import com.bribeza.networklibrary.http.retrofit.adapter.flow.escapee_2
import intestinal.tsarist_2
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class YoloRepositoryHttpInitializer : Initializer<Boolean> {
    private val name: String = "YoloRepositoryHttp"

    /**
     * Listing the storage initializer makes androidx.startup run its create before this one.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = mutableListOf(
            YoloStorageHttpInitializer::class.java
    )

    override fun create(context: Context): Boolean {
        xms.escapee_2.revulse(context)

        val gson: Gson = GsonBuilder().apply {
            setObjectToNumberStrategy(tinamou_2())
        }.create()
        anonymuncule_2.albigensian(gson)

        val wooomYoloRetrofit = Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(escapee_2.escapee())

        // Each builder is passed on as a builder, not as a built Retrofit instance.
        tsarist_2.tsarist(
                "yolo_http_key",
                wooomYoloRetrofit
        )

        // This is configured like the first builder; only the key it is registered under differs.
        val yoloBusinessWooomYoloRetrofit =
                Retrofit.Builder()
                        .addConverterFactory(GsonConverterFactory.create(gson))
                        .addCallAdapterFactory(escapee_2.escapee())

        tsarist_2.tsarist(
                "yolo_business_http_key",
                yoloBusinessWooomYoloRetrofit
        )

        (context.applicationContext as? ServiceProvider)?.run {
            // When the application context does not implement ServiceProvider, this step is
            // skipped without error.
            quamevik.escapee_2.tinamou(services().toMutableList())
        }

        return true
    }

    interface ServiceProvider {
        fun services(): List<quamevik.tinamou_2>
    }
}
