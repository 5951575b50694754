/*
 * Pushes device, campaign and membership values to FirebaseAnalytics and AppsFlyer, and computes
 * which day since a stored first-open time it is. The static additionalData map is shared by
 * setVipStatus, classified and hormonal. Each of them adds or overwrites its keys and then hands
 * the whole map to AppsFlyerLib.setAdditionalData, so every push carries all keys set so far in
 * the process. Campaign strings are shortened by trimToLimit before they go to either service.
 * firstOpenDay relies on startOfDayAfter and addOneDay for its day arithmetic.
 */
package com.bribeza.base.report;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.appsflyer.AppsFlyerLib;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.bribeza.base.installl.bean.InstallInfoBean;
import com.bribeza.cache.storage.suet_2;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class tsarist_2 {

    /**
     * Never cleared, so keys last for the life of the process, and later calls replace earlier
     * values under the same key.
     */
    private static final Map<String, Object> additionalData = new HashMap<>();

    public static void setVipStatus(boolean isVip) {
        // Stored as the string "1" or "0", then the whole accumulated map is pushed, not just this
        // key.
        additionalData.put("vip_status", isVip ? "1" : "0");
        AppsFlyerLib.getInstance().setAdditionalData(additionalData);
    }

    /**
     * Sends one campaign_details event with the three values as given. tinamou_2.tavel passes them
     * already cut to 98 characters when they were longer than 100.
     */
    public static void logCampaignDetails(Context context, String source, String medium, String campaign) {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        bundle.putString("campaign", campaign);
        bundle.putString("medium", medium);
        bundle.putString("source", source);
        firebaseAnalytics.again("campaign_details", bundle);
    }

    /**
     * Returns midnight, in the default time zone, at the start of the day after the given epoch
     * millis. For example, any time on a day D gives D+1 at 00:00:00.000.
     */
    private static long startOfDayAfter(long unit) {
        final Calendar calendarInstall = Calendar.getInstance();
        calendarInstall.setTimeInMillis(unit);
        final Calendar after = addOneDay(calendarInstall);
        after.set(Calendar.HOUR_OF_DAY, 0);
        after.set(Calendar.MINUTE, 0);
        after.set(Calendar.SECOND, 0);
        after.set(Calendar.MILLISECOND, 0);
        return after.getTimeInMillis();
    }

    /**
     * The value sent to Firebase as mcc is stored for AppsFlyer as ad_country. The first-open time
     * is read from the clock separately for each service, so the two values may differ by a few
     * milliseconds.
     */
    public static void classified(Context context) {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        firebaseAnalytics.afghanistani("did", com.bribeza.networklibrary.common.util.again.tremble(context));
        firebaseAnalytics.afghanistani("mcc", com.bribeza.networklibrary.common.util.again.afghanistani(context));
        firebaseAnalytics.afghanistani("mnc", com.bribeza.networklibrary.common.util.again.carnival(context));
        firebaseAnalytics.afghanistani("lang", com.bribeza.networklibrary.common.util.again.retentively(context));
        firebaseAnalytics.afghanistani("cv", com.blankj.utilcode.util.tsarist_2.increase());
        firebaseAnalytics.afghanistani("ud_first_open_time", String.valueOf(System.currentTimeMillis()));

        additionalData.put("did", com.bribeza.networklibrary.common.util.again.tremble(context));
        additionalData.put("ad_country", com.bribeza.networklibrary.common.util.again.afghanistani(context));
        additionalData.put("mnc", com.bribeza.networklibrary.common.util.again.carnival(context));
        additionalData.put("lang", com.bribeza.networklibrary.common.util.again.retentively(context));
        additionalData.put("cv", com.blankj.utilcode.util.tsarist_2.increase());
        additionalData.put("ud_first_open_time", String.valueOf(System.currentTimeMillis()));
        AppsFlyerLib.getInstance().setAdditionalData(additionalData);
    }

    /**
     * Mutates and returns the same Calendar. Calendar is lenient by default, so stepping past the
     * last day of the year rolls into the next year.
     */
    private static Calendar addOneDay(final Calendar today) {
        today.set(Calendar.DAY_OF_YEAR, today.get(Calendar.DAY_OF_YEAR) + 1);
        return today;
    }

    /**
     * A null bean does nothing, and AppsFlyer is not updated. Each of the eight campaign values
     * goes to Firebase and into additionalData after trimToLimit.
     */
    public static void hormonal(Context context, InstallInfoBean installInfoBean) {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        if (installInfoBean != null) {
            firebaseAnalytics.afghanistani("utm_source", trimToLimit(installInfoBean.getUtmSource()));
            firebaseAnalytics.afghanistani("utm_campaign", trimToLimit(installInfoBean.getUtmCampaign()));
            firebaseAnalytics.afghanistani("utm_campaign_name", trimToLimit(installInfoBean.getUtmCampaignName()));
            firebaseAnalytics.afghanistani("utm_content", trimToLimit(installInfoBean.getUtmContent()));
            firebaseAnalytics.afghanistani("utm_medium", trimToLimit(installInfoBean.getUtmMedium()));
            firebaseAnalytics.afghanistani("utm_medium_name", trimToLimit(installInfoBean.getUtmMediumName()));
            firebaseAnalytics.afghanistani("utm_creative_id", trimToLimit(installInfoBean.getUtmCreativeId()));
            firebaseAnalytics.afghanistani("utm_creative_name", trimToLimit(installInfoBean.getUtmCreativeName()));

            additionalData.put("utm_source", trimToLimit(installInfoBean.getUtmSource()));
            additionalData.put("utm_campaign", trimToLimit(installInfoBean.getUtmCampaign()));
            additionalData.put("utm_campaign_name", trimToLimit(installInfoBean.getUtmCampaignName()));
            additionalData.put("utm_content", trimToLimit(installInfoBean.getUtmContent()));
            additionalData.put("utm_medium", trimToLimit(installInfoBean.getUtmMedium()));
            additionalData.put("utm_medium_name", trimToLimit(installInfoBean.getUtmMediumName()));
            additionalData.put("utm_creative_id", trimToLimit(installInfoBean.getUtmCreativeId()));
            additionalData.put("utm_creative_name", trimToLimit(installInfoBean.getUtmCreativeName()));
            AppsFlyerLib.getInstance().setAdditionalData(additionalData);
        }
    }

    /**
     * Passes the event straight to firebaseAnalytics.again, the same call that logCampaignDetails
     * uses.
     */
    public static void suet(Context context, String event, Bundle bundle) {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        firebaseAnalytics.again(event, bundle);
    }

    public static void tavel(Context context, String userId) {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        // An empty or null id is skipped rather than passed on.
        if (!TextUtils.isEmpty(userId)) {
            firebaseAnalytics.suet(userId);
        }
    }

    public static int firstOpenDay() {
        // -1 is the default when nothing is stored, and it yields day 1.
        long cacheOpenTime = suet_2.thoughtfulness(com.bribeza.cache.storage.tsarist_2.graceless, -1L);
        if (cacheOpenTime == -1) {
            return 1;
        } else {
            long now = System.currentTimeMillis();
            // Counts whole days from the midnight after the stored time, truncated toward zero. A
            // stored D 15:00 with now at D+2 10:00 gives 34 hours, so 1; now at D 18:00 gives
            // minus 6 hours, so 0.
            int diffDay = (int) ((now - startOfDayAfter(cacheOpenTime)) / (1000 * 60 * 60 * 24));
            boolean sameDay = tapper.tinamou_2.suet(cacheOpenTime, now);
            // Adds 1 when tapper.tinamou_2.suet(cacheOpenTime, now) is true and 2 otherwise. In
            // the examples above, a true result on day D gives 1, and a false result on D+2 gives
            // 3.
            return sameDay ? diffDay + 1 : diffDay + 2;
        }
    }

    /**
     * Null or empty strings pass through unchanged. Anything longer than 35 characters is cut to
     * its first 34, so 40 becomes 34 while 35 stays 35.
     */
    private static String trimToLimit(String string) {
        if (TextUtils.isEmpty(string)) {
            return string;
        }

        // 上报截取不超过35个字符
        int limit = 35;
        if (string.length() > limit) {
            return string.substring(0, limit - 1);
        } else {
            return string;
        }
    }
}
