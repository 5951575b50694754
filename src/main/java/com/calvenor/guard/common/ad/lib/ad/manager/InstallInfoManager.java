/*
 * Lazily reads install info (as JSON parsed with Gson) and a referrer utm source string from
 * suet_2 storage and keeps both in memory on a singleton, so later calls return the loaded values
 * without reading storage again.
 */
package com.calvenor.guard.common.ad.lib.ad.manager;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.calvenor.guard.common.ad.lib.ad.bean.AdReportInstallInfoBean;
import com.bribeza.cache.storage.suet_2;

public class InstallInfoManager {
    private static InstallInfoManager instance;

    private AdReportInstallInfoBean installInfo;

    private static final String INSTALL_INFO_KEY = "file_key_install_info_for_yoadx";
    private static final String GP_REFERRER_KEY = "file_key_install_gp_referrer_utm_source";

    private String gpReferrerUtmSource;

    private InstallInfoManager() {
    }

    @NonNull
    public static synchronized InstallInfoManager getInstance() {
        if (instance == null) {
            instance = new InstallInfoManager();
        }
        return instance;
    }

    @NonNull
    public AdReportInstallInfoBean getInstallInfo() {
        // Storage is read again while the cached bean is null or its utm source is empty, so a
        // value stored after the first call is still picked up.
        if (installInfo == null || TextUtils.isEmpty(installInfo.getUtmSource())) {
            final String json = suet_2.vitruvian(INSTALL_INFO_KEY, "");
            if (!TextUtils.isEmpty(json)) {
                installInfo = new Gson().fromJson(json, AdReportInstallInfoBean.class);
            }
        }
        // 未读取到安装信息时返回空对象
        if (installInfo == null) {
            // When nothing is stored, a new bean is kept and returned, so callers never receive
            // null; it is replaced on a later call if it has an empty utm source and storage then
            // holds JSON.
            installInfo = new AdReportInstallInfoBean();
        }
        return installInfo;
    }

    public String getGpReferrerUtmSource() {
        // An empty stored value is not cached, so storage is read on every call until a non-empty
        // value appears.
        if (!TextUtils.isEmpty(gpReferrerUtmSource)) {
            return gpReferrerUtmSource;
        }
        gpReferrerUtmSource = suet_2.vitruvian(GP_REFERRER_KEY, "");
        return gpReferrerUtmSource;
    }
}
