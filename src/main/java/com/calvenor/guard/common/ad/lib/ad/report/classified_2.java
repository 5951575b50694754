/*
 * Reports ad impressions and tracks paid ad value. tinamou builds an impression bundle through
 * escapee and logs it to Firebase as ud_ad_impression. It then passes the value in micros to
 * accumulateValue, which keeps a running remainder and a running total in suet_2 storage. Each
 * time the remainder reaches 100000 micros, accumulateValue logs a uac_advalue event. escapee also
 * adds install attribution and, in debug mode, config fields from hormonal_2.
 */
package com.calvenor.guard.common.ad.lib.ad.report;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.ResponseInfo;
import com.bribeza.base.util.afghanistani_2;
import com.bribeza.cache.storage.suet_2;

/**
 * 广告展示上报工具
 *
 */
public class classified_2 {

    static final String AD_IMPRESSION_EVENT = "ud_ad_impression";

    static final String UAC_AD_VALUE_EVENT = "uac_advalue";

    static final String CURRENT_VALUE_KEY = costotomy.classified_2.tsarist + "app_ad_current_value";

    static final String VALUE_COUNT_KEY = costotomy.classified_2.tsarist + "app_ad_value_count";

    static final String TOTAL_VALUE_KEY = costotomy.classified_2.tsarist + "app_ad_total_value";

    public static String currentAdId = "";

    /**
     * valueMcro is in micros. For example, a stored remainder of 80000 plus 50000 gives 130000, so
     * value is 1, the event carries 0.1 and 30000 is stored back. With 250000, value is 2, the
     * event carries 0.2 and 50000 remains. The total is saved before the check, so it grows on
     * every call.
     */
    public static void accumulateValue(Context context, long valueMcro) {

        long currentValue = suet_2.thoughtfulness(CURRENT_VALUE_KEY, 0L) + valueMcro;
        long totalValue = suet_2.thoughtfulness(TOTAL_VALUE_KEY, 0L) + valueMcro;
        suet_2.mailcatcher(TOTAL_VALUE_KEY, totalValue);

        int value = (int) (currentValue / 100000L);

        if (value >= 1) {
            int count = suet_2.albigensian(VALUE_COUNT_KEY, 0) + 1;

            Bundle bundle = new Bundle();
            bundle.putDouble("value", 0.1 * value);
            bundle.putInt("cnt", count);
            bundle.putString("currency", "USD");
            bundle.putDouble("total_value", totalValue / 1E06);
            bundle.putString("ad_country", afghanistani_2.carnival(context));

            FirebaseReporter.logEvent(context, UAC_AD_VALUE_EVENT, bundle);

            currentValue = currentValue - value * 100000L;
            suet_2.mailcatcher(CURRENT_VALUE_KEY, currentValue);
            suet_2.mailcatcher(VALUE_COUNT_KEY, count);
        } else {
            suet_2.mailcatcher(CURRENT_VALUE_KEY, currentValue);
        }
    }

    /**
     * Values arrive in micros and are divided by 1E06. ad_adapter is added only when responseInfo
     * is present, and precision is sent as text.
     */
    public static Bundle escapee(Context context, String adId, String scenes, String adName, String unitId, long value, String adFormart, int priscision, ResponseInfo responseInfo, String adSource) {
        Bundle bundle = new Bundle();
        bundle.putString("ad_id", adId);
        bundle.putString("ad_platform", "yoadx");
        bundle.putString("ad_scenes", scenes);
        if (responseInfo != null) {
            bundle.putString("ad_adapter", responseInfo.getMediationAdapterClassName());
        }
        bundle.putString("ad_source", adSource);
        bundle.putString("precision", String.valueOf(priscision));
        bundle.putString("ad_format", adFormart);
        bundle.putString("ad_unit_name", adName);
        bundle.putString("ad_unit_id", unitId);
        bundle.putString("currency", "USD");
        bundle.putDouble("value", value / 1E06);
        bundle.putString("ad_country", afghanistani_2.carnival(context));

        hormonal_2.addShortUtmParams(bundle);
        hormonal_2.addRemoteConfigParams(bundle);
        return bundle;
    }

    /**
     * The impression event is logged before the value is added to the running remainder.
     */
    static public void tinamou(Context context, String adId, String scenes, String adName, String unitId, long value, String adFormart, int priscision, ResponseInfo responseInfo, String adSource) {
        Bundle bundle = escapee(context, adId, scenes, adName, unitId, value, adFormart, priscision, responseInfo, adSource);
        FirebaseReporter.logEvent(context, AD_IMPRESSION_EVENT, bundle);

        accumulateValue(context, value);
    }

    public static void resetCurrentAdId() {
        currentAdId = "";
    }
}
