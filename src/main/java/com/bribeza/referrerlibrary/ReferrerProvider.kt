/*
 * Sets up referrer data as an androidx.startup initializer that runs after
 * YoloRepositoryHttpInitializer. Its create stores the context in the companion and launches work
 * on GlobalScope with Dispatchers.IO, so create returns before that work finishes. The coroutine
 * loads a ReferrerModel from the stored context and requires a non-empty appsflyerKey. It then
 * reads the user attribute config file; when there is content, that content is parsed into
 * UserAttributesConfig and passed to tsarist_2.tinamou. Finally, the key is passed to the installl
 * escapee_2.revulse.
 */
package com.bribeza.referrerlibrary

import android.content.Context
import androidx.startup.Initializer
import com.blankj.utilcode.util.anonymuncule_2
import com.bribeza.base.auth.bean.adlimit.UserAttributesConfig
import com.bribeza.base.auth.tsarist_2
import com.bribeza.base.model.ReferrerModel
import com.bribeza.networklibrary.initializer.YoloRepositoryHttpInitializer
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ReferrerProvider : Initializer<Unit> {

    override fun create(context: Context) {
        again(context)
    }

    override fun dependencies(): MutableList<Class<out Initializer<*>>> = ArrayList<Class<out Initializer<*>>>().apply {
        add(YoloRepositoryHttpInitializer::class.java)
    }

    @OptIn(DelicateCoroutinesApi::class)
    fun again(context: Context) {
        // Stored before the launch because the coroutine reads it back through escapee(); a
        // null there makes the !! throw.
        updateContext(context)
        GlobalScope.launch(Dispatchers.IO) {
            val referrerModel: ReferrerModel = valritro.again.escapee(escapee()!!)
            // An empty key throws IllegalStateException inside the coroutine, which skips both the
            // config step and the final call.
            check(referrerModel.appsflyerKey.isNotEmpty()) { "未配置 appsflyerKey" }
            // Null or empty file content skips only the config step; the final call with the key
            // still runs.
            valritro.escapee_2()
                .escapee(context, USER_ATTRIBUTE_CONFIG_FILE)
                ?.takeIf { jsonString -> jsonString.isNotEmpty() }
                ?.also { jsonString ->
                    val config: UserAttributesConfig = anonymuncule_2.ablactate(
                        jsonString,
                        UserAttributesConfig::class.java
                    )
                    tsarist_2.tinamou(context, config)
                }
            com.bribeza.base.installl.escapee_2.revulse(context, referrerModel.appsflyerKey)
        }
    }

    companion object escapee {
        const val REFERRER_PROPERTIES_FILE = "yolo_referrer.properties"
        const val USER_ATTRIBUTE_CONFIG_FILE = "user_attribute_config.json"
        /**
         * This lives in a static field for the life of the process, and updateContext(null) clears
         * it.
         */
        private var appContext: Context? = null

        fun updateContext(context: Context?) {
            appContext = context
        }

        fun escapee(): Context? {
            return appContext
        }
    }
}
