/*
 * Gson-mapped account and duration flags held in public fields with no methods. Keys missing from
 * the JSON leave the Java defaults of 0 or false, with no fallback like DurationConfig's.
 */
package torvelix;

import com.google.gson.annotations.SerializedName;

public class again {
    @SerializedName("once_duration")
    public int onceDuration;

    @SerializedName("max_duration")
    public int maxDuration;

    @SerializedName("is_vip")
    public boolean isVip;

    @SerializedName("remain")
    public int remain;

    @SerializedName("expire")
    public int expire;

    @SerializedName("disable_ad")
    public boolean disableAd;

    @SerializedName("use_vip_server")
    public boolean useVipServer;

    @SerializedName("vip_level")
    public int vipLevel;
}
