/*
 * Holds ad interval values and ad scene string keys.
 */
package com.calvenor.guard.common.ad

/**
 * 广告场景key与时间间隔常量
 */
object AdConstants {
    /**
     * 300000 milliseconds; the two intervals below are in seconds instead, 600 and 900.
     */
    const val INTERVAL_MILLIS: Long = 5 * 60 * 1000

    const val INTERVAL_SHORT_SECONDS: Int = 10 * 60

    const val INTERVAL_LONG_SECONDS: Int = 15 * 60

    const val HOT_START: String = "ad_scenes_hot_start"

    const val COLD_START: String = "ad_scenes_cold_start"

    const val CONNECT: String = "ad_scenes_connect"

    const val DISCONNECT: String = "ad_scenes_disconnect"

}
