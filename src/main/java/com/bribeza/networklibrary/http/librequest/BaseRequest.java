/*
 * Holds the parameters of a request body as private fields that Gson serializes under their
 * @SerializedName keys. It has setters but no getters, so values are only written here and read by
 * Gson through reflection. The business and common post paths of tavel_2 fill most fields before
 * serializing, while the plain path sends whatever the caller set. Unset fields keep their
 * defaults: empty strings, ts 0 and both flags false.
 */
package com.bribeza.networklibrary.http.librequest;

import com.google.gson.annotations.SerializedName;

// 基础请求参数类: the device, user and UTM fields that ApiClient fills into every request body
public class BaseRequest {
    @SerializedName("did") private String did = "";
    @SerializedName("gaid") private String gaid = "";
    @SerializedName("mcc") private String mcc = "";
    @SerializedName("mnc") private String mnc = "";
    @SerializedName("pkg") private String pkg = "";
    @SerializedName("lang") private String lang = "";
    @SerializedName("cv") private String cv = "";
    /**
     * Stays 0 until setTs runs; the business and common post paths set it before each send.
     */
    @SerializedName("ts") private long ts = 0;
    @SerializedName("is_rooted") private boolean isRooted = false;
    @SerializedName("is_vpn_used") private boolean isVPNUsed = false;
    @SerializedName("phone_brand") private String phoneBrand = "";
    @SerializedName("phone_model") private String phoneModel = "";
    @SerializedName("os_ver") private String osVer = "";
    /**
     * Has no setter, so the JSON carries "Android" for this key.
     */
    @SerializedName("os") private String os = "Android";

    // 用户及UTM参数
    @SerializedName("uid") private String uid = "";
    /**
     * uid and token are overwritten only when user info exists, so a reused request may keep an
     * earlier user's values.
     */
    @SerializedName("token") private String token = "";
    @SerializedName("utm_source") private String utmSource = "";
    @SerializedName("utm_campaign") private String utmCampaign = "";
    @SerializedName("utm_medium") private String utmMedium = "";
    @SerializedName("utm_content") private String utmContent = "";
    @SerializedName("utm_country") private String utmCountry = "";
    @SerializedName("utm_creative_id") private String utmCreativeId = "";
    @SerializedName("cnl") private String cnl = "";
    /**
     * Field pCnl maps to the key "pcnl", and its setter is setPCnl.
     */
    @SerializedName("pcnl") private String pCnl = "";
    @SerializedName("utm_medium_name") private String utmMediumName = "";

    /**
     * Setters accept null, and a default Gson drops null fields, so a null here removes the key
     * from the JSON rather than sending an empty string.
     */
    public void setDid(String did) {
        this.did = did;
    }

    public void setGaid(String gaid) {
        this.gaid = gaid;
    }

    public void setMcc(String mcc) {
        this.mcc = mcc;
    }

    public void setMnc(String mnc) {
        this.mnc = mnc;
    }

    public void setPkg(String pkg) {
        this.pkg = pkg;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setCv(String cv) {
        this.cv = cv;
    }

    public void setTs(long ts) {
        this.ts = ts;
    }

    public void setIsRooted(boolean isRooted) {
        this.isRooted = isRooted;
    }

    public void setIsVPNUsed(boolean isVPNUsed) {
        this.isVPNUsed = isVPNUsed;
    }

    public void setPhoneBrand(String phoneBrand) {
        this.phoneBrand = phoneBrand;
    }

    public void setPhoneModel(String phoneModel) {
        this.phoneModel = phoneModel;
    }

    public void setOsVer(String osVer) {
        this.osVer = osVer;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUtmSource(String utmSource) {
        this.utmSource = utmSource;
    }

    public void setUtmCampaign(String utmCampaign) {
        this.utmCampaign = utmCampaign;
    }

    public void setUtmMedium(String utmMedium) {
        this.utmMedium = utmMedium;
    }

    public void setUtmContent(String utmContent) {
        this.utmContent = utmContent;
    }

    public void setUtmCountry(String utmCountry) {
        this.utmCountry = utmCountry;
    }

    public void setUtmCreativeId(String utmCreativeId) {
        this.utmCreativeId = utmCreativeId;
    }

    public void setCnl(String cnl) {
        this.cnl = cnl;
    }

    public void setPCnl(String pCnl) {
        this.pCnl = pCnl;
    }

    /**
     * The post paths never call this setter, so utm_medium_name holds only what the caller set,
     * which is empty by default.
     */
    public void setUtmMediumName(String utmMediumName) {
        this.utmMediumName = utmMediumName;
    }
}
