/*
 * Gson-mapped ad cloud settings: cache lifetime, the minimum gap between shows, per-slot cache
 * limits, and common and extra pools of interstitial and reward units. Field initializers supply
 * the defaults used when a key is missing from the JSON. Two getters repair bad values in place
 * rather than rejecting them.
 */
package injection;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class tinamou_2 {
    /**
     * One hour in milliseconds: 1*60*60*1000 = 3,600,000, which fits in an int before it widens to
     * long.
     */
    private static final long DEFAULT_ADMOB_CACHE_AVAILABLE_TIME = 1 * 60 * 60 * 1000;
    @SerializedName("admob_cache_available_time")  //Admob缓存广告有效时长，毫秒为单位。 默认1小时 (1 * 60 * 60 * 1000)
    private long admobCacheAvailableTime = DEFAULT_ADMOB_CACHE_AVAILABLE_TIME;
    @SerializedName("ad_show_min_delay_time")  //展示广告的最低间隔时间，毫秒为单位。 默认1000（1秒）
    private int adShowMinDelayTime = 1000;
    @SerializedName("common_interstitial_ad_cloud")  //普通插屏常用广告池
    private ArrayList<AdUnit> commonInterstitialAdCloud = null;
    @SerializedName("extra_interstitial_ad_cloud")  //普通插屏补充广告池
    private ArrayList<AdUnit> extraInterstitialAdCloud = null;
    @SerializedName("common_reward_ad_cloud")  //激励插屏常用广告池
    private ArrayList<AdUnit> commonRewardAdCloud = null;
    @SerializedName("extra_reward_ad_cloud")  //激励插屏补充广告池
    private ArrayList<AdUnit> extraRewardAdCloud = null;
    @SerializedName("show_fb_loading_time")  // fb广告展示时，加载动画时长
    private int showFbLoadingTime = 3000;

    @SerializedName("ad_max_cache_count")  // 每个广告位广告最大缓存数
    private int adMaxCacheCount = 2;
    @SerializedName("ad_native_max_cache_count")  // 每个广告位广告最大缓存数
    private int adNativeMaxCacheCount = 2;
    @SerializedName("reward_max_cache_count")  // 每个广告位广告最大缓存数
    private int rewardMaxCacheCount = 2;

    public void setAdShowMinDelayTime(int adShowMinDelayTime) {
        this.adShowMinDelayTime = adShowMinDelayTime;
    }

    public void setCommonInterstitialAdCloud(ArrayList<AdUnit> commonInterstitialAdCloud) {
        this.commonInterstitialAdCloud = commonInterstitialAdCloud;
    }

    /**
     * Any value below 1, such as 0 or -5 from the config, is replaced by the one-hour default and
     * stored back, so later calls skip the reset.
     */
    public long again() {
        if (admobCacheAvailableTime < 1) {
            admobCacheAvailableTime = DEFAULT_ADMOB_CACHE_AVAILABLE_TIME;
        }
        return admobCacheAvailableTime;
    }

    public void setExtraInterstitialAdCloud(ArrayList<AdUnit> extraInterstitialAdCloud) {
        this.extraInterstitialAdCloud = extraInterstitialAdCloud;
    }

    public ArrayList<AdUnit> classified() {
        return extraRewardAdCloud;
    }

    /**
     * Only exactly 0 is replaced, and by 3 rather than the field default of 2. A negative count is
     * returned unchanged.
     */
    public int escapee() {
        if (adMaxCacheCount == 0)
            adMaxCacheCount = 3;
        return adMaxCacheCount;
    }

    public ArrayList<AdUnit> hormonal() {
        return extraInterstitialAdCloud;
    }

    public void setCommonRewardAdCloud(ArrayList<AdUnit> commonRewardAdCloud) {
        this.commonRewardAdCloud = commonRewardAdCloud;
    }

    public void setAdmobCacheAvailableTime(long admobCacheAvailableTime) {
        this.admobCacheAvailableTime = admobCacheAvailableTime;
    }

    public ArrayList<AdUnit> tavel() {
        return commonRewardAdCloud;
    }

    public int tinamou() {
        return adShowMinDelayTime;
    }

    public ArrayList<AdUnit> tsarist() {
        return commonInterstitialAdCloud;
    }
}
