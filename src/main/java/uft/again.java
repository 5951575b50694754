/*
 * Fills one InstallInfoBean from an AppsFlyer conversion map. The static bean, value and first
 * methods are package-private, so the network-specific classes in this package reuse them: each
 * one checks media_source through value and then calls bean with its own fixed source name. Every
 * field is read through value, so a missing key gives the empty string rather than null.
 */
package uft;

import android.text.TextUtils;

import com.bribeza.base.installl.bean.InstallInfoBean;

import java.util.Map;

/**
 * Reads AppsFlyer conversion data of any network into an InstallInfoBean. The media source is the
 * utm source; without one, the given fallback (the Play referrer's utm source) is used.
 */
public class again {

    public static InstallInfoBean escapee(Map<String, Object> conversionData, String fallbackSource) {
        String source = value(conversionData, "media_source");
        // An empty or absent media_source falls back, so {"media_source": "Facebook Ads"} gives
        // the utm source "Facebook Ads", while an empty map gives fallbackSource.
        return bean(conversionData, TextUtils.isEmpty(source) ? fallbackSource : source);
    }

    static InstallInfoBean bean(Map<String, Object> data, String source) {
        InstallInfoBean bean = new InstallInfoBean();
        bean.setInfoSource("af");
        bean.setUtmSource(source);
        bean.setUtmCampaign(value(data, "campaign_id"));
        bean.setUtmCampaignName(value(data, "campaign"));
        // Takes the first non-empty of the three keys, so af_adset_id wins over adset_id, and
        // adset_id wins over adgroup_id.
        bean.setUtmMedium(first(data, "af_adset_id", "adset_id", "adgroup_id"));
        bean.setUtmMediumName(first(data, "af_adset", "adset", "adgroup"));
        bean.setUtmCreativeId(first(data, "af_ad_id", "ad_id"));
        bean.setUtmCreativeName(value(data, "af_ad"));
        bean.setUtmContent(value(data, "af_channel"));
        bean.setUtmMediaSource(value(data, "media_source"));
        bean.setCpiCost(value(data, "af_cost_value"));
        // Keeps the whole map as its text form, so the raw conversion data stays with the bean.
        bean.setAfReferrer(String.valueOf(data));
        return bean;
    }

    /**
     * Absent keys and null values both become the empty string; numbers and other objects become
     * their text.
     */
    static String value(Map<String, Object> data, String key) {
        Object value = data.get(key);
        return value == null ? "" : String.valueOf(value);
    }

    private static String first(Map<String, Object> data, String... keys) {
        for (String key : keys) {
            String value = value(data, key);
            if (!TextUtils.isEmpty(value)) {
                return value;
            }
        }
        // Reached only when no listed key has a non-empty value.
        return "";
    }
}
