/*
 * Recognizes Google installs by network name and builds an InstallInfoBean from "Name (id)" style
 * labels. isGoogle lower-cases the network and searches for substrings. build splits campaign,
 * adgroup and creative into id and name with UtmHelper.innerParen and before. It then assembles a
 * query-like referrer string ending in the Gson JSON of params and fills the bean. A thrown error
 * returns null.
 */
package daldanix;

import com.google.gson.Gson;
import com.bribeza.base.installl.bean.InstallInfoBean;

public class GoogleAttribution {
    public static boolean isGoogle(AttributionParams params) {
        if (params == null) {
            return false;
        }
        String lower = params.network == null ? "" : params.network;
        lower = lower.toLowerCase();
        // Substring match on the lower-cased network, so "Google Ads UAC" or "AdWords" both
        // qualify; a null network becomes "" and fails.
        return lower.toLowerCase().contains("google")
                || lower.contains("adwords") || lower.contains("uac");
    }

    public static InstallInfoBean build(AttributionParams params) {
        if (!isGoogle(params)) {
            return null;
        }
        try {
            String network = params.network == null ? "" : params.network;
            String name = params.campaign == null ? "" : params.campaign;
            // Example "Summer Sale (123)": innerParen gives "123", which is at index 13. before
            // returns substring(0, 12), "Summer Sale " with its trailing space. Without
            // parentheses, both id and name are the whole label.
            String utmCampaign = UtmHelper.innerParen(name);
            String utmCampaignName = UtmHelper.before(name, utmCampaign);

            String mediumN = params.adgroup == null ? "" : params.adgroup;
            String medium = UtmHelper.innerParen(mediumN);
            String mediumName = UtmHelper.before(mediumN, medium);

            String utmCreativeN = params.creative == null ? "" : params.creative;
            String utmCreative = UtmHelper.innerParen(utmCreativeN);
            String utmCreativeName = UtmHelper.before(utmCreativeN, utmCreative);

            String ad = params.adid == null ? "" : params.adid;
            // May be null; it ends up as the bean's utm content, while the referrer string's
            // utm_content carries the creative id instead.
            String tr = params.trackerName;

            // Values are appended as-is with no URL encoding, so an "&" or "=" inside a label
            // breaks the pair structure of this string.
            StringBuilder builder = new StringBuilder()
                    .append("cnl=").append(network)
                    .append("&utm_source=").append(network)
                    .append("&utm_campaign=").append(utmCampaign)
                    .append("&utm_campaign_name=").append(utmCampaignName)
                    .append("&utm_medium=").append(medium)
                    .append("&utm_medium_name=").append(mediumName)
                    .append("&utm_creative_id=").append(utmCreative)
                    .append("&utm_creative_name=").append(utmCreativeName)
                    .append("&gaid=").append(ad)
                    .append("&info_source=").append("adjust")
                    .append("&utm_content=").append(utmCreative)
                    .append("&attribution=").append(new Gson().toJson(params));
            String reff = builder.toString();
            InstallInfoBean installInfo = new InstallInfoBean();
            installInfo.setUtmSource(network);
            installInfo.setUtmMediaSource(network);
            installInfo.setUtmCampaign(utmCampaign);
            installInfo.setUtmCampaignName(utmCampaignName);
            installInfo.setUtmMedium(medium);
            installInfo.setUtmMediumName(mediumName);
            installInfo.setReferrerUrl(reff);
            installInfo.setAdjustReferrer(reff);
            installInfo.setUtmContent(tr);
            installInfo.setInfoSource("adjust");
            installInfo.setCnl(network);
            installInfo.setUtmCreativeId(utmCreative);
            installInfo.setUtmCreativeName(utmCreativeName);
            return installInfo;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }
}
