/*
 * String helpers for reading referrer query values and splitting "Name (id)" labels, plus a
 * generic bean builder. valueAfter reads the value after the last occurrence of a key. innerParen
 * and before split a label into id and name. buildInstallInfo applies these to campaign, adgroup
 * and creative without any network check, and falls back to an empty bean on error.
 */
package daldanix;

import com.bribeza.base.installl.bean.InstallInfoBean;

public class UtmHelper {

    public static final String UTM_SOURCE = "utm_source";
    public static final String UTM_CONTENT = "utm_content";

    /**
     * s must be non-null. The +1 skips the single separator character after the key. Example:
     * "a=1&utm_source=fb&b=2" gives "fb". A key at the very end clamps start to the length, and
     * "".split("&")[0] is "".
     */
    public static String valueAfter(String s, String key) {
        int index = s.lastIndexOf(key);
        if (index < 0) {
            return "";
        }
        int start = Math.min(index + key.length() + 1, s.length());
        String v = s.substring(start);
        return v.split("&")[0];
    }

    /**
     * Cuts s just before the character that precedes the first occurrence of mark. Example:
     * "Spring (42)" with "42" at index 8 gives "Spring ". If mark is at index 0 or absent,
     * substring gets a negative end and throws, so the whole s is returned.
     */
    public static String before(String s, String mark) {
        try {
            int index = s.indexOf(mark);
            return s.substring(0, index - 1);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return s;
    }

    /**
     * Returns the text between the last '(' and the last ')', e.g. "Summer (123)" gives "123".
     * With no '(', or ')' before '(', s comes back unchanged, so the id and the name both
     * become the whole input.
     */
    public static String innerParen(String s) {
        try {
            int start = s.lastIndexOf("(");
            if (start < 0) {
                return s;
            }
            // A missing ")" gives end -1, so substring throws and s is returned. A null s also
            // throws and comes back as null.
            int end = s.lastIndexOf(")");
            return s.substring(start + 1, end);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return s;
    }

    /**
     * Never returns null: a null params throws inside the try and yields an empty bean.
     */
    public static InstallInfoBean buildInstallInfo(AttributionParams params) {
        try {
            String network = params.network == null ? "" : params.network;
            String cname1 = params.campaign == null ? "" : params.campaign;
            String camp1 = UtmHelper.innerParen(cname1);
            String campaignName = UtmHelper.before(cname1, camp1);
            String ad1 = params.adgroup == null ? "" : params.adgroup;
            String med1 = UtmHelper.innerParen(ad1);
            String mediumName = UtmHelper.before(ad1, med1);
            String crea1 = params.creative == null ? "" : params.creative;
            String cre1 = UtmHelper.innerParen(crea1);
            String creativeName = UtmHelper.before(crea1, cre1);
            String ad = params.adid == null ? "" : params.adid;
            // Unlike GoogleAttribution.build, the string below omits utm_medium_name and
            // utm_creative_name. It uses params.toString(), which AttributionParams does not
            // override, so it is Object's class-name@hash form and not JSON.
            String tr = params.trackerName;

            StringBuilder builder = new StringBuilder()
                    .append("cnl=").append(network)
                    .append("&utm_source=").append(network)
                    .append("&utm_campaign=").append(camp1)
                    .append("&utm_campaign_name=").append(campaignName)
                    .append("&utm_medium=").append(med1)
                    .append("&utm_creative_id=").append(cre1)
                    .append("&gaid=").append(ad)
                    .append("&info_source=").append("adjust")
                    .append("&utm_content=").append(cre1)
                    .append("&attribution=").append(params.toString());
            String reff = builder.toString();
            InstallInfoBean installInfo = new InstallInfoBean();
            installInfo.setUtmSource(network);
            installInfo.setUtmMediaSource(network);
            installInfo.setUtmCampaign(camp1);
            installInfo.setUtmCampaignName(campaignName);
            installInfo.setUtmMedium(med1);
            installInfo.setUtmMediumName(mediumName);
            installInfo.setReferrerUrl(reff);
            installInfo.setAdjustReferrer(reff);
            installInfo.setUtmContent(tr);
            installInfo.setInfoSource("adjust");
            installInfo.setCnl(network);
            installInfo.setUtmCreativeId(cre1);
            installInfo.setUtmCreativeName(creativeName);
            return installInfo;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return new InstallInfoBean();
    }
}
