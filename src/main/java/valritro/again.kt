/*
 * Loads the yolo_referrer.properties asset and closes the stream after loading. Only appsflyerKey
 * is copied into the ReferrerModel, and it is null when the key is absent.
 */
package valritro

import android.content.Context
import com.bribeza.base.model.ReferrerModel
import java.util.Properties

class again {
    companion object {

        fun escapee(context: Context): ReferrerModel {
            val pro = Properties()
            val ins = context.getAssets().open("yolo_referrer.properties")
            ins.use { pro.load(it) }
            return ReferrerModel().apply {
                this.appsflyerKey = pro.getProperty("appsflyerKey")
            }
        }

    }
}
