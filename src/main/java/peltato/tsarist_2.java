/*
 * Feeds FirebaseAnalytics from static helpers, each of which fetches the instance for the given
 * Context. ablactate forwards an event name and Bundle to again. classified, hormonal and tavel
 * pass key/value pairs to afghanistani for device and build values, install attribution and the
 * current or stored user. tinamou turns a stored start timestamp into a 1-based day count measured
 * from the midnight after it.
 */
package peltato;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.bribeza.base.auth.BaseAuthManager;
import com.bribeza.base.auth.bean.User;
import com.bribeza.base.installl.bean.InstallInfoBean;
import com.bribeza.base.util.afghanistani_2;
import com.bribeza.cache.storage.suet_2;

import java.util.Calendar;

/**
 * base 参数埋点
 */
public class tsarist_2 {

    public static final String escapee = "base_params_cnl";

    /**
     * 触发 EVENT 事件
     */
    public static void ablactate(Context context, String event, Bundle params) {
        FirebaseAnalytics.getInstance(context).again(event, params);
    }

    /**
     * @return 计算时间戳次日的0点时间
     */
    private static long nextDayStart(long time) {
        // Calendar.getInstance uses the default time zone, so the midnight found is local: 15:30
        // on day D gives 00:00:00.000 on day D+1.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar = addOneDay(calendar);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        return calendar.getTimeInMillis();
    }

    /**
     * 设置固定的用户属性
     */
    public static void classified(Context context) {
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
        analytics.afghanistani("did", afghanistani_2.thoughtfulness(context));
        analytics.afghanistani("mcc", afghanistani_2.carnival(context));
        analytics.afghanistani("mnc", afghanistani_2.methodism(context));
        analytics.afghanistani("lang", afghanistani_2.graceless(context));
        analytics.afghanistani("cv", coryphee.escapee_2.tinamou);
        analytics.afghanistani("cv_code", String.valueOf(coryphee.escapee_2.again));
    }

    private static Calendar addOneDay(Calendar calendar) {
        int day = calendar.get(Calendar.DAY_OF_YEAR);
        // Calendar is lenient by default, so day+1 past the last day of the year rolls into 1
        // January of the next year. The calendar passed in is changed, not copied.
        calendar.set(Calendar.DAY_OF_YEAR, day + 1);
        return calendar;
    }

    public static void hormonal(Context context, InstallInfoBean installInfoBean) {
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);

        // With null install info nothing is set, and each value passes through truncate first.
        if (installInfoBean != null) {
            analytics.afghanistani("pcnl", truncate(installInfoBean.getPCnl()));
            analytics.afghanistani("cnl", truncate(installInfoBean.getCnl()));
            analytics.afghanistani("utm_source", truncate(installInfoBean.getUtmSource()));
            analytics.afghanistani("utm_campaign", truncate(installInfoBean.getUtmCampaign()));
            analytics.afghanistani("utm_content", truncate(installInfoBean.getUtmContent()));
            analytics.afghanistani("utm_medium", truncate(installInfoBean.getUtmMedium()));
            analytics.afghanistani("utm_creative_id", truncate(installInfoBean.getUtmCreativeId()));
            analytics.afghanistani("utm_country", truncate(installInfoBean.getUtmCountry()));
        }
    }

    public static void tavel(Context context) {
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);

        User loginUser = BaseAuthManager.Companion.currentUserOrStored();

        // With a null user, neither the uid property nor suet is called.
        if (loginUser != null) {
            analytics.afghanistani("uid", loginUser.getUid());
            analytics.suet(loginUser.getUid());
        }

    }

    public static int tinamou() {
        long firstTimeStart = suet_2.thoughtfulness(coryphee.tinamou_2.hormonal, -1L);
        // -1L is the default when nothing is stored, and it counts as day 1.
        if (firstTimeStart == -1L) {
            return 1;
        }
        long time = System.currentTimeMillis();
        // Counts whole days from the midnight after the start, plus one. Division truncates toward
        // zero, so for a start at Mon 10:00 this gives 1 at both Mon 15:00 and Tue 09:00, and 2 at
        // Wed 08:00.
        int dayCount = (int) ((time - nextDayStart(firstTimeStart)) / (24 * 60 * 60 * 1000)) + 1;
        // The suet check on start and now keeps that count when it is true and adds one when it is
        // false.
        return tapper.tinamou_2.suet(firstTimeStart, time) ? dayCount : (dayCount + 1);
    }

    private static String truncate(String value) {
        // Null and empty values are returned as they are.
        if (TextUtils.isEmpty(value)) {
            return value;
        }
        // A 36-character value becomes its first 35 characters, while a 35-character value stays
        // whole.
        return value.length() > 35 ? value.substring(0, 35) : value;
    }
}
