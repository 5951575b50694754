/*
 * Carries install details whose JSON keys come from each SerializedName annotation rather than the
 * field names; the first six fields are public and set directly, while the last three are private
 * and can only be set through their setters.
 */
package com.bribeza.base.installl.bean;

import com.google.gson.annotations.SerializedName;
import com.bribeza.networklibrary.http.librequest.BaseRequest;

public class InstallParamsRequest extends BaseRequest {

    /**
     * Being a primitive, this defaults to false and is always serialized, while String fields left
     * null are skipped under Gson's default settings.
     */
    @SerializedName("is_first_install")
    public boolean isFirstInstall;

    @SerializedName("info_source")
    public String mInfoSource;

    @SerializedName("cpi_cost")
    public String mCpiCost;

    /**
     * The JSON key is plain "referrer" even though the field name differs.
     */
    @SerializedName("referrer")
    public String mGpReferrer;

    @SerializedName("adjust_referrer")
    public String mAdjustReferrer;

    @SerializedName("af_referrer")
    public String mAfReferrer;

    @SerializedName("utm_campaign_name")
    private String utmCampaignName;

    @SerializedName("utm_creative_name")
    private String utmCreativeName;

    @SerializedName("fb_install_referrer")
    private String fbInstallReferrer;

    /**
     * Passing null here keeps the key out of default Gson output.
     */
    public void setUtmCampaignName(String utmCampaignName) {
        this.utmCampaignName = utmCampaignName;
    }

    public void setUtmCreativeName(String utmCreativeName) {
        this.utmCreativeName = utmCreativeName;
    }

    public void setFbInstallReferrer(String fbInstallReferrer) {
        this.fbInstallReferrer = fbInstallReferrer;
    }
}
