/*
 * Gson-mapped cloud configuration whose JSON keys come from @SerializedName. The VPN duration
 * getters supply defaults when a value is 0: 2 hours for video and 90 minutes for normal screens,
 * or 15 and 10 minutes when tsarist_2.escapee.classified() is true. These defaults are written
 * back into the fields. When the flag is true, video time is forced to 15 minutes on every call
 * and replaces the server value. A normal-time default, once written, stays even if the flag
 * changes later.
 */
package com.calvenor.guard.common.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import spark.tsarist_2;

public class CloudConfigResponse {

    /**
     * 云端配置变化延迟（单位：毫秒）
     */
    @SerializedName("cloud_update_delay")
    private long mCloudUpdateDelayMs;

    /**
     * 需要推荐付费升级的国家
     */
    @SerializedName("pay_promote_country")
    private List<String> mPayPromoteCountry = new ArrayList<>();

    /**
     * 提前启动Cot的时间（单位：秒）
     */
    @SerializedName("pre_cot_time")
    private int mPreCotTimeSec;

    /**
     * Has no initializer, so getSpecCountryList returns null when the key is absent.
     */
    @SerializedName("spec_country_list")
    private List<String> mSpecCountryList;

    /**
     * 普通界面的VPN持续时间（单位：秒）
     */
    @SerializedName("vpn_time_normal")
    private int mVpnTimeNormalSec;

    /**
     * 视频播放界面的VPN持续时间（单位：秒，默认7200）
     */
    @SerializedName("vpn_time_video")
    private int mVpnTimeVideoSec;

    /**
     * 升级需要的信息
     */
    @SerializedName("upgrade_config")
    private UpgradeConfigBean mUpgradeConfig = new UpgradeConfigBean();

    /**
     * Stays false unless the JSON sets it to true.
     */
    @SerializedName("is_probability")
    private boolean isProbability = false;

    public List<String> getPayPromoteCountry() {
        return mPayPromoteCountry;
    }

    public void setPayPromoteCountry(List<String> payPromoteCountry) {
        mPayPromoteCountry = payPromoteCountry;
    }

    public void setSpecCountryList(List<String> specCountryList) {
        mSpecCountryList = specCountryList;
    }

    public List<String> getSpecCountryList() {
        return mSpecCountryList;
    }

    public long getCloudUpdateDelayMs() {
        return mCloudUpdateDelayMs;
    }

    public void setCloudUpdateDelayMs(long cloudUpdateDelayMs) {
        mCloudUpdateDelayMs = cloudUpdateDelayMs;
    }

    public int getPreCotTimeSec() {
        return mPreCotTimeSec;
    }

    public void setPreCotTimeSec(int preCotTimeSec) {
        mPreCotTimeSec = preCotTimeSec;
    }

    /**
     * Converts seconds to milliseconds: the 7200 default gives 7,200,000, and 900 gives 900,000.
     */
    public int getVpnTimeVideoMsc() {
        return getVpnTimeVideoSec() * 1000;
    }

    /**
     * While the flag is true this always returns 900 and overwrites the field; otherwise a 0
     * becomes 7200 and is kept.
     */
    public int getVpnTimeVideoSec() {
        if (tsarist_2.escapee.classified()) {
            mVpnTimeVideoSec = 15 * 60;
            return mVpnTimeVideoSec;
        }
        //2 hours
        if (mVpnTimeVideoSec == 0) mVpnTimeVideoSec = 2 * 60 * 60;
        return mVpnTimeVideoSec;
    }

    /**
     * The default comes from getVpnTimeNormalSec. Integer division rounds down, e.g. 5400 / 60
     * = 90.
     */
    public int getVpnTimeNormalMin() {
        if (mVpnTimeNormalSec == 0) getVpnTimeNormalSec();
        return mVpnTimeNormalSec / 60;
    }

    /**
     * Only a 0 gets a default, 600 under the flag and 5400 without it; a nonzero server value is
     * kept whatever the flag says.
     */
    public int getVpnTimeNormalSec() {
        //90 mins
        if (mVpnTimeNormalSec == 0) {
            if (tsarist_2.escapee.classified()) {
                mVpnTimeNormalSec = 600;
            } else {
                mVpnTimeNormalSec = 90 * 60;
            }
        }
        return mVpnTimeNormalSec;
    }

    public void setVpnTimeNormalSec(int vpnTimeNormalSec) {
        mVpnTimeNormalSec = vpnTimeNormalSec;
    }

    public void setVpnTimeVideoSec(int vpnTimeVideoSec) {
        mVpnTimeVideoSec = vpnTimeVideoSec;
    }

    public UpgradeConfigBean getUpgradeConfig() {
        return mUpgradeConfig;
    }

    /**
     * Fixed at 30 minutes in milliseconds, 1,800,000, and independent of any field.
     */
    public int getTrailVipTimeVideoMsc() {
        return 30 * 60 * 1000;
    }
}
