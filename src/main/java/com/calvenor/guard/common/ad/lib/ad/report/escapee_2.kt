/*
 * Gives Java callers static entry points through @JvmStatic, and each one forwards one numbered ad
 * event to tsarist_2.classified. That method drops null fields and sends the rest through
 * hormonal_2.reportAdEvent. The app_open helpers fix the format, network and platform, while the
 * others take the format from the caller. In suet, afghanistani and tavel, the scenes argument is
 * sent as received_time and number is sent as ad_show_count.
 */
package com.calvenor.guard.common.ad.lib.ad.report

import android.content.Context

/**
 * 广告打点事件
 */
class escapee_2 {
    companion object escapee {
    private const val FIRST = 1
    private const val SECOND = 2
    private const val THIRD = 3

    @JvmStatic
    fun ablactate(context: Context, unitId: String, unitName: String, event: String?) {
        tsarist_2.classified(
            context = context,
            event_name = 31,
            ad_format = "app_open",
            ad_network = "yoadx",
            platform = "admob",
            adhost_id = unitId,
            adhost_name = unitName,
            ad_location_id = event
        )
    }

    /**
     * suet and afghanistani differ only in their event number, 34 versus 35.
     */
    @JvmStatic
    fun suet(context: Context, adFormat: String, adScenes: String, scenes: String?, number: Int) {
        tsarist_2.classified(
            context = context,
            event_name = 34,
            ad_format = adFormat,
            ad_location_id = adScenes,
            ad_show_count = number,
            received_time = scenes
        )
    }

    /**
     * Uses the same event number 30 as tsarist, but with the app_open format and network fields
     * fixed instead of a format given by the caller.
     */
    @JvmStatic
    fun classified(context: Context, event: String?) {
        tsarist_2.classified(
            context = context,
            event_name = 30,
            ad_format = "app_open",
            ad_network = "yoadx",
            platform = "admob",
            ad_location_id = event
        )
    }

    @JvmStatic
    fun hormonal(context: Context, unitId: String, unitName: String, event: String?) {
        tsarist_2.classified(
            context = context,
            event_name = 51,
            ad_format = "app_open",
            ad_network = "yoadx",
            platform = "admob",
            adhost_id = unitId,
            adhost_name = unitName,
            ad_location_id = event
        )
    }

    @JvmStatic
    fun afghanistani(context: Context, adFormat: String, adScenes: String, scenes: String?, number: Int) {
        tsarist_2.classified(
            context = context,
            event_name = 35,
            ad_format = adFormat,
            ad_location_id = adScenes,
            ad_show_count = number,
            received_time = scenes
        )
    }

    /**
     * The only app_open helper that also sends a show count and received_time.
     */
    @JvmStatic
    fun tavel(context: Context, unitId: String, unitName: String, event: String?, scenes: String?, number: Int) {
        tsarist_2.classified(
            context = context,
            event_name = 32,
            ad_format = "app_open",
            ad_network = "yoadx",
            platform = "admob",
            adhost_id = unitId,
            adhost_name = unitName,
            ad_location_id = event,
            ad_show_count = number,
            received_time = scenes
        )
    }

    @JvmStatic
    fun tsarist(context: Context, event: String?, adFormat: String) {
        tsarist_2.classified(
            context = context,
            event_name = 30,
            ad_format = adFormat,
            ad_location_id = event
        )
    }

    /**
     * again, second and third return the fixed values 1, 2 and 3 from the private constants.
     */
    fun again(): Int
        = FIRST

    val second: Int
        get() = SECOND

    val third: Int
        get() = THIRD
}
}
