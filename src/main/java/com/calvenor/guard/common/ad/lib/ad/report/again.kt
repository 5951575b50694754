/*
 * Forwards the paid value of a shown ad to several reporters, with one function per ad format.
 * Each function builds a parameter set through classified_2.escapee from the ad identifiers, the
 * value in micros, the format name, the precision type, the response info and the source. It hands
 * that set with the AdValue to hormonal_2.carnival, then passes the same inputs to
 * classified_2.tinamou. Native, interstitial, rewarded and banner also send a tsarist_2.classified
 * event with event name 33, while rewarded interstitial and app open do not. escapee converts a
 * Bundle into URL-encoded JSON.
 */
package com.calvenor.guard.common.ad.lib.ad.report

import android.content.Context
import android.os.Bundle
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.ResponseInfo
import com.google.gson.Gson
import java.net.URLEncoder
import java.util.LinkedHashMap
import java.util.UUID

/**
 * 广告收益上报
 */
class again {
    /**
     * JvmStatic lets Java call the report functions as static methods on again; escapee at the end
     * lacks it and is reached through the companion.
     */
    companion object escapee {
    /**
     * Uses the format "native". adPosition goes to the event as is, whereas the interstitial and
     * rewarded versions call toString, which turns a null into the text "null".
     */
    @JvmStatic
    fun reportNative(
        adSource: String,
        context: Context,
        adUnitId: String? = "",
        adhostId: String? = "",
        adhostName: String? = "",
        adId: String? = "",
        adPosition: String? = "",
        adValue: AdValue,
        loadedAdapterResponseInfo: ResponseInfo?,
    ) {
        //度量
        hormonal_2.carnival(
            context, adValue, classified_2.escapee(
                context, adId, adhostId, adhostName, adUnitId,
                adValue.valueMicros, "native", adValue.precisionType, loadedAdapterResponseInfo,
                adSource
            )
        )
        // Receives the same inputs separately from the parameter set built above, which only
        // carnival gets.
        classified_2.tinamou(
            context,
            adId,
            adhostId,
            adhostName,
            adUnitId,
            adValue.valueMicros,
            "native",
            adValue.precisionType,
            loadedAdapterResponseInfo,
            adSource
        )
        tsarist_2.classified(
            context = context,
            event_name = 33,
            ad_format = "native",
            ad_network = "yoadx",
            platform = adSource,
            adhost_id = adUnitId,
            adhost_name = adhostName,
            ad_id = adId,
            item_name = adPosition,
            ad_location_id = adhostId
        )
    }

    /**
     * Uses the format "rewarded_interstitial" and sends only the two reports, with no tsarist_2
     * event.
     */
    @JvmStatic
    fun reportRewardedInterstitial(
        adSource: String,
        context: Context,
        adUnitId: String? = "",
        adhostId: String? = "",
        adhostName: String? = "",
        adId: String? = "",
        adPosition: String? = "",
        adValue: AdValue,
        loadedAdapterResponseInfo: ResponseInfo?,
    ) {
        //度量
        hormonal_2.carnival(
            context, adValue, classified_2.escapee(
                context, adId, adhostId, adhostName, adUnitId,
                adValue.valueMicros, "rewarded_interstitial", adValue.precisionType,
                loadedAdapterResponseInfo, adSource
            )
        )
        classified_2.tinamou(
            context,
            adId,
            adhostId,
            adhostName,
            adUnitId,
            adValue.valueMicros,
            "rewarded_interstitial",
            adValue.precisionType,
            loadedAdapterResponseInfo,
            adSource
        )
    }

    @JvmStatic
    fun reportInterstitial(
        adSource: String,
        context: Context,
        adUnitId: String? = "",
        adhostId: String? = "",
        adhostName: String? = "",
        adId: String? = "",
        adPosition: String? = "",
        adValue: AdValue,
        loadedAdapterResponseInfo: ResponseInfo?,
    ) {
        //度量
        hormonal_2.carnival(
            context, adValue, classified_2.escapee(
                context, adId, adhostId, adhostName, adUnitId,
                adValue.valueMicros, "interstitial", adValue.precisionType,
                loadedAdapterResponseInfo,
                adSource
            )
        )
        classified_2.tinamou(
            context,
            adId,
            adhostId,
            adhostName,
            adUnitId,
            adValue.valueMicros,
            "interstitial",
            adValue.precisionType,
            loadedAdapterResponseInfo,
            adSource
        )
        // Calling toString on a null adPosition yields the string "null" rather than null.
        tsarist_2.classified(
            context = context,
            event_name = 33,
            ad_format = "interstitial",
            ad_network = "yoadx",
            platform = adSource,
            adhost_id = adUnitId,
            adhost_name = adhostName,
            ad_id = adId,
            item_name = adPosition.toString(),
            ad_location_id = adhostId
        )
    }

    /**
     * Uses the format "rewarded" and follows the same three steps as reportInterstitial.
     */
    @JvmStatic
    fun methodism(
        adSource: String,
        context: Context,
        adUnitId: String? = "",
        adhostId: String? = "",
        adhostName: String? = "",
        adId: String? = "",
        adPosition: String? = "",
        adValue: AdValue,
        loadedAdapterResponseInfo: ResponseInfo?,
    ) {
        //度量
        hormonal_2.carnival(
            context, adValue, classified_2.escapee(
                context, adId, adhostId, adhostName, adUnitId,
                adValue.valueMicros, "rewarded", adValue.precisionType,
                loadedAdapterResponseInfo, adSource
            )
        )
        classified_2.tinamou(
            context,
            adId,
            adhostId,
            adhostName,
            adUnitId,
            adValue.valueMicros,
            "rewarded",
            adValue.precisionType,
            loadedAdapterResponseInfo,
            adSource
        )
        tsarist_2.classified(
            context = context,
            event_name = 33,
            ad_format = "rewarded",
            ad_network = "yoadx",
            platform = adSource,
            adhost_id = adUnitId,
            adhost_name = adhostName,
            ad_id = adId,
            item_name = adPosition.toString(),
            ad_location_id = adhostId
        )
    }

    /**
     * Uses the format "app_open". adId comes last and has no default, so callers must supply it,
     * and no tsarist_2 event is sent.
     */
    @JvmStatic
    fun tinamou(
        adSource: String,
        context: Context,
        adUnitId: String? = "",
        adhostId: String? = "",
        adhostName: String? = "",
        adValue: AdValue,
        loadedAdapterResponseInfo: ResponseInfo?,
        adId: String?,
    ) {
        //度量
        hormonal_2.carnival(
            context, adValue, classified_2.escapee(
                context, adId, adhostId, adhostName, adUnitId,
                adValue.valueMicros, "app_open", adValue.precisionType,
                loadedAdapterResponseInfo, adSource
            )
        )
        classified_2.tinamou(
            context,
            adId,
            adhostId,
            adhostName,
            adUnitId,
            adValue.valueMicros,
            "app_open",
            adValue.precisionType,
            loadedAdapterResponseInfo,
            adSource
        )
    }

    /**
     * Uses the format "banner". No ad ID is passed in, so a random UUID is made and shared by the
     * parameter set and the tinamou call.
     */
    @JvmStatic
    fun tsarist(
        context: Context,
        adUnitId: String? = "",
        adhostId: String? = "",
        adhostName: String? = "",
        adSource: String? = "",
        adValue: AdValue,
        loadedAdapterResponseInfo: ResponseInfo?
    ) {
        val adId = UUID.randomUUID().toString()
        val bundle = adId.let {
            classified_2.escapee(
                context, it, adhostId, adhostName, adUnitId,
                adValue.valueMicros,
                "banner", adValue.precisionType, loadedAdapterResponseInfo,
                adSource
            )
        }
        hormonal_2.carnival(context, adValue, bundle)
        classified_2.tinamou(
            context, adId, adhostId, adhostName,
            adUnitId,
            adValue.valueMicros,
            "banner",
            adValue.precisionType,
            loadedAdapterResponseInfo,
            adSource
        )
        // ad_id and item_name are left out here, so they take the callee's default values.
        tsarist_2.classified(
            context = context,
            event_name = 33,
            ad_format = "banner",
            ad_network = "yoadx",
            platform = adSource,
            adhost_id = adUnitId,
            adhost_name = adhostName,
            ad_location_id = adhostId
        )
    }

    /**
     * Copies each non-null Bundle value into an insertion-ordered map, so keys keep the order that
     * keySet gave and null entries are dropped. It then serialises the map with Gson and
     * URL-encodes the JSON as UTF-8. Example: a Bundle with a=1 and b=null gives {"a":1}, which is
     * returned as %7B%22a%22%3A1%7D.
     */
    fun escapee(params: Bundle): String {
        val map = LinkedHashMap<String, Any?>()
        for (key in params.keySet()) {
            val value = params[key]
            if (value != null) {
                map[key] = value
            }
        }
        return URLEncoder.encode(Gson().toJson(map), "UTF-8")
    }

}
}
