/*
 * Plain holder for install attribution values, all nullable strings. Gson maps each field to the
 * JSON key in its @SerializedName. The Facebook, Google and generic builders read these fields and
 * also serialize the whole object back into the referrer they store.
 */
package daldanix;

import com.google.gson.annotations.SerializedName;

public class AttributionParams {
    @SerializedName("adgroup")
    public String adgroup;
    @SerializedName("campaign")
    public String campaign;
    @SerializedName("trackerToken")
    public String trackerToken;
    @SerializedName("network")
    public String network;
    @SerializedName("adid")
    public String adid;
    @SerializedName("costCurrency")
    public String costCurrency;
    /**
     * A non-empty value alone makes FacebookAttribution.isFacebook return true. buildFacebook
     * URL-decodes it and parses it as a JSON object.
     */
    @SerializedName("fbInstallReferrer")
    public String fbInstallReferrer;

    @SerializedName("clickLabel")
    public String clickLabel;
    @SerializedName("trackerName")
    public String trackerName;
    @SerializedName("costType")
    public String costType;
    @SerializedName("creative")
    public String creative;
    @SerializedName("costAmount")
    public String costAmount;
}
