/*
 * Turns attribution params into an InstallInfoBean for Facebook installs. isFacebook accepts an
 * install for any of three reasons: a non-empty fbInstallReferrer, a utm_source value in the
 * referrer string containing one of several substrings, or a network equal to "unattributed" in
 * any case. buildFacebook repeats that check and then needs fbInstallReferrer. It URL-decodes it,
 * parses it as JSON and copies the campaign group, campaign and ad group ids and names into the
 * bean. Any failure returns null.
 */
package daldanix;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.bribeza.base.installl.bean.InstallInfoBean;

import java.net.URLDecoder;

import org.json.JSONObject;

public class FacebookAttribution {

    /**
     * When fbInstallReferrer is empty, referer must be non-null, because valueAfter calls
     * lastIndexOf on it. The match is case-sensitive substring search, so
     * "utm_source=instagram&x=1" yields "instagram" and returns true.
     */
    public static boolean isFacebook(AttributionParams params, String referer) {
        if (params == null) {
            return false;
        }
        if (!TextUtils.isEmpty(params.fbInstallReferrer)) {
            return true;
        }
        String v = UtmHelper.valueAfter(referer, UtmHelper.UTM_SOURCE);
        boolean facebookUtm = v.contains("facebook")
                || v.contains("fb")
                || v.contains("face")
                || v.contains("instagram")
                || v.contains("audience")
                || v.contains("messenger");
        if (facebookUtm) {
            return true;
        }
        // A null network becomes "", so that case ends in false.
        String network = params.network == null ? "" : params.network;
        return network.toLowerCase().equals("unattributed");
    }

    public static InstallInfoBean buildFacebook(Context context,
                                                AttributionParams params,
                                                String referer) {
        if (!isFacebook(params, referer)) {
            return null;
        }
        try {
            // isFacebook can pass on utm_source or on an "unattributed" network with no
            // fbInstallReferrer. Those installs return null here, since there is no JSON to read.
            if (TextUtils.isEmpty(params.fbInstallReferrer)) {
                return null;
            }
            String raw = decodeUrl(params.fbInstallReferrer);
            // Malformed JSON, or the "" that decodeUrl returns on failure, makes the constructor
            // throw; the catch below turns that into null. optString gives "" for absent keys.
            JSONObject result = new JSONObject(raw);
            String campaign = result.optString("fb_install_referrer_campaign_group_id");
            String campaignName = result.optString("fb_install_referrer_campaign_group_name");
            String medium = result.optString("fb_install_referrer_campaign_id");
            String mediumName = result.optString("fb_install_referrer_campaign_name");
            String creativeId = result.optString("fb_install_referrer_adgroup_id");
            String creativeName = result.optString("fb_install_referrer_adgroup_name");
            String network = params.network == null ? "" : params.network;
            // The Gson JSON of every param is stored as both referrer URL and Adjust referrer,
            // while the raw fbInstallReferrer is kept separately.
            String reff = new Gson().toJson(params);
            InstallInfoBean installInfo = new InstallInfoBean();
            installInfo.setCnl("Facebook");
            installInfo.setUtmSource("Facebook");
            installInfo.setUtmMediaSource(network);
            installInfo.setUtmCampaign(campaign);
            installInfo.setUtmCampaignName(campaignName);
            installInfo.setUtmMedium(medium);
            installInfo.setUtmMediumName(mediumName);
            installInfo.setUtmContent(creativeName);
            installInfo.setInfoSource("adjust");
            installInfo.setReferrerUrl(reff);
            installInfo.setAdjustReferrer(reff);
            installInfo.setAdjustFbReferrer(params.fbInstallReferrer);
            installInfo.setUtmCreativeId(creativeId);
            installInfo.setUtmCreativeName(creativeName);
            // An empty or missing campaign group id rejects the whole result.
            if (TextUtils.isEmpty(installInfo.getUtmCampaign())) {
                return null;
            }
            return installInfo;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Encodes with the platform default charset and reads back as UTF-8, which keeps the text
     * unchanged when the default is UTF-8. It then percent-decodes, turning "+" into a space. Bad
     * escapes make decode throw, which returns "".
     */
    private static String decodeUrl(String s) {
        try {
            return URLDecoder.decode(new String(s.getBytes(), "UTF-8"), "UTF-8");
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return "";
    }
}
