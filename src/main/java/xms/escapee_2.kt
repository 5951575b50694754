package xms

import android.app.Application
import android.content.Context
import com.bribeza.networklibrary.common.model.HttpYoloConfigModel
import com.bribeza.networklibrary.common.model.tsarist_2
import com.google.gson.Gson

/**
 * The network settings of the app, read from the raw resource zz123: for the business and the
 * common API each, its host, x-token and HMAC key, and the AES key read from the asset that the
 * settings name.
 */
class escapee_2 private constructor() {
    companion object escapee {
        /** The application context. */
        @JvmField
        var tavel: Context? = null

        private var model: HttpYoloConfigModel? = null

        private var logOn = false

        /** Keeps the application; called while it is constructed. */
        fun tinamou(application: Application): escapee {
            tavel = application
            return this
        }

        /** Reads the settings. */
        fun revulse(context: Context) {
            tavel = context.applicationContext ?: context
            model = read(context)
        }

        fun retentively(): Context? = tavel

        /** Business settings. */
        fun classified(): tsarist_2 = config().httpBusiness

        /** Common settings. */
        fun ablactate(): tsarist_2 = config().httpCommon

        /** Business host. */
        fun hormonal(): String = classified().tsarist()

        /** Common host. */
        fun tavel(): String = ablactate().tsarist()

        /** Turns the HTTP log on or off. */
        fun vidette(on: Boolean) {
            logOn = on
        }

        fun carnival(): Boolean = logOn

        private fun config(): HttpYoloConfigModel {
            return model ?: read(tavel!!).also { model = it }
        }

        private fun read(context: Context): HttpYoloConfigModel {
            val json = context.resources.openRawResource(com.bribeza.base.R.raw.zz123).use { it.readBytes().toString(Charsets.UTF_8) }
            val config = Gson().fromJson(json, HttpYoloConfigModel::class.java)
            for (server in listOf(config.httpBusiness, config.httpCommon)) {
                server.keyBytes = context.assets.open(server.assetsResXTokenName).use { it.readBytes() }
            }
            return config
        }
    }
}
