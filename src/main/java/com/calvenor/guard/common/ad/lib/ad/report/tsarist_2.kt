package com.calvenor.guard.common.ad.lib.ad.report

import android.content.Context
import android.os.Bundle

/**
 * Sink of the numbered ad events (30 to 35, 51 and the revenue event 33): each one is logged as an
 * "adaction" record with the install attribution added (hormonal_2.reportAdEvent). Values left
 * null are not sent.
 */
object tsarist_2 {
    @JvmStatic
    fun classified(
        context: Context,
        event_name: Int,
        ad_format: String?,
        ad_network: String? = null,
        platform: String? = null,
        adhost_id: String? = null,
        adhost_name: String? = null,
        ad_id: String? = null,
        item_name: String? = null,
        ad_location_id: String? = null,
        ad_show_count: Int? = null,
        received_time: String? = null,
    ) {
        val bundle = Bundle()
        bundle.putInt("event_name", event_name)
        val values = mapOf(
            "ad_format" to ad_format, "ad_network" to ad_network, "platform" to platform,
            "adhost_id" to adhost_id, "adhost_name" to adhost_name, "ad_id" to ad_id,
            "item_name" to item_name, "ad_location_id" to ad_location_id, "received_time" to received_time,
        )
        for ((key, value) in values) {
            if (value != null) bundle.putString(key, value)
        }
        if (ad_show_count != null) bundle.putInt("ad_show_count", ad_show_count)
        hormonal_2.reportAdEvent(context, bundle)
    }
}
