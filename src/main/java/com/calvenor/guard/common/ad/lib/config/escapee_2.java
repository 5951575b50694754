/*
 * Chooses and caches the ad configuration, held in one instance per process. tinamou returns the
 * newer asset config while ablactate allows it and that config is usable. Otherwise it returns the
 * regular config, read from stored cloud data or, after an app update or when a flag is set, from
 * the bundled asset. parseConfig turns JSON into an injection.tinamou_2 and picks a per-country
 * block when the device country matches. tavel must be called first, because every asset load uses
 * the context it stores.
 */
package com.calvenor.guard.common.ad.lib.config;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.bribeza.base.util.afghanistani_2;
import com.bribeza.cache.storage.suet_2;

import costotomy.hormonal_2;

import injection.AdConfigResponse;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

public class escapee_2 {

    private static final String UPDATE_TIME_KEY = "file_key_cloud_app_update_time";
    /**
     * Storage key of the cloud config that tinamou reads when the app has not been updated.
     */
    private static final String CLOUD_CONFIG_KEY = "file_key_cloud_app_config";
    /**
     * openState is -1 until ablactate first decides, and then holds one of these two values for
     * the rest of the process.
     */
    private static final int STATE_ALLOWED = 1;
    private static final int STATE_BLOCKED = 2;

    public static final long ONE_DAY_MILLIS = 24 * 60 * 60 * 1000L;
    /**
     * Used instead of the asset files when costotomy.hormonal_2.tsarist is set. It has no
     * per-country section, so parseConfig ends up with its default_ad_config.
     */
    private static final String DEFAULT_CONFIG_JSON = "{\"default_ad_config\":{\"ad_max_cache_count\":3,\"video_max_cache_count\":2,\"ad_native_max_cache_count\":1,\"ad_show_min_delay_time\":10,\"show_fb_loading_time\":1500,\"common_interstitial_ad_cloud\":[{\"platform_cache_type\":100001,\"id\":100001,\"loadDelaySec\":0,\"name\":\"common_adb_i_h\",\"showDelayMin\":0.0,\"unit\":\"ca-app-pub-3940256099942544/1033173712\",\"weight\":1},{\"platform_cache_type\":100001,\"id\":100001,\"loadDelaySec\":0,\"name\":\"common_adb_i_m\",\"showDelayMin\":0.0,\"unit\":\"ca-app-pub-3940256099942544/8691691433\",\"weight\":2}],\"extra_interstitial_ad_cloud\":[{\"platform_cache_type\":100001,\"id\":200001,\"loadDelaySec\":0,\"name\":\"extra_adb_i_h\",\"showDelayMin\":0.0,\"unit\":\"ca-app-pub-3940256099942544/1033173712\",\"weight\":1},{\"platform_cache_type\":100001,\"id\":200001,\"loadDelaySec\":0,\"name\":\"extra_adb_i_m\",\"showDelayMin\":0.0,\"unit\":\"ca-app-pub-3940256099942544/8691691433\",\"weight\":2}],\"common_native_ad_cloud\":[{\"platform_cache_type\":100001,\"id\":400002,\"loadDelaySec\":0,\"name\":\"common_nat_ad_n_h\",\"showDelayMin\":0.0,\"unit\":\"ca-app-pub-3940256099942544/2247696110\",\"weight\":1}],\"extra_native_ad_cloud\":[{\"platform_cache_type\":100001,\"id\":140001,\"loadDelaySec\":0,\"name\":\"extra_ad_n_h\",\"showDelayMin\":0.0,\"unit\":\"ca-app-pub-3940256099942544/2247696110\",\"weight\":1},{\"platform_cache_type\":100001,\"id\":140001,\"loadDelaySec\":0,\"name\":\"extra_ad_n_m\",\"showDelayMin\":0.0,\"unit\":\"ca-app-pub-3940256099942544/1044960115\",\"weight\":2}],\"common_reward_ad_cloud\":[{\"platform_cache_type\":100001,\"id\":300001,\"loadDelaySec\":0,\"name\":\"common_reward_adb_h\",\"showDelayMin\":0.0,\"unit\":\"ca-app-pub-3940256099942544/5224354917\",\"weight\":1}],\"extra_reward_ad_cloud\":[{\"platform_cache_type\":100001,\"id\":110001,\"loadDelaySec\":0,\"name\":\"extra_reward_adb_h\",\"showDelayMin\":0.0,\"unit\":\"ca-app-pub-3940256099942544/5224354917\",\"weight\":1}]}}";

    private boolean loaded = false;
    private injection.tinamou_2 cachedNewConfig;
    private injection.tinamou_2 cachedConfig;
    private int openState = -1;
    private Context appContext;
    private static boolean updated;
    private boolean configChecked;


    private escapee_2() {

    }

    /**
     * Holder idiom: the JVM creates INSTANCE once, when hormonal() first touches Holder.
     */
    private static class Holder {
        private static final escapee_2 INSTANCE = new escapee_2();
    }


    @NonNull
    private injection.tinamou_2 loadDefaultConfig(Context context) {
        String fileName = "ad_config.json";
        injection.tinamou_2 ads = parseConfig(context, fileName);
        return ads;
    }

    @NonNull
    private injection.tinamou_2 loadNewConfig(Context context) {
        String fileName = "new_ad_config.json";
        injection.tinamou_2 ads = parseConfig(context, fileName);
        return ads;
    }

    /**
     * Lines are joined without line breaks. Any read error returns an empty string, which
     * parseConfig turns into an empty config object.
     */
    private String readAsset(Context context, String assetFile) {
        InputStream is = null;
        BufferedReader reader = null;
        StringBuilder builder = new StringBuilder();
        try {
            is = context.getAssets().open(assetFile);
            reader = new BufferedReader(new InputStreamReader(is));

            String line = null;
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
            return builder.toString();
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    public static escapee_2 hormonal() {
        escapee_2 singleton = Holder.INSTANCE;
        return singleton;
    }

    /**
     * Counts as updated only when a positive value is stored under the version key and
     * costotomy.hormonal_2.again is greater. With nothing stored (0), it reports false. The result
     * is also kept in the static updated field.
     */
    public static boolean checkAppUpdated() {
        int savedVersionCode = suet_2.albigensian("sp_key_common_img_cache_app_version_code", 0);
        if (savedVersionCode > 0 && hormonal_2.again > savedVersionCode) {
            updated = true;
        } else {
            updated = false;
        }
        return updated;
    }

    /**
     * Country blocks are checked in list order, and the first one whose countries contain the
     * device country wins; for example, lists [US, CA] then [US] resolve US to the first. Without
     * a match the default block is used. A parse error or empty JSON ends in a new empty config,
     * so callers never get null.
     */
    @NonNull
    private injection.tinamou_2 parseConfig(Context context, String fileName) {

        String json = "";
        if (hormonal_2.tsarist) {
            json = DEFAULT_CONFIG_JSON;
        } else {
            json = readAsset(context, fileName);
        }

        injection.tinamou_2 adCloudConfig = null;
        if (!TextUtils.isEmpty(json)) {
            try {
                Gson gson = new Gson();
                AdConfigResponse adConfig = gson.fromJson(json, AdConfigResponse.class);
                String country = afghanistani_2.carnival(context);
                List<AdConfigResponse.SpecialAdConfig> countryConfigList = adConfig.getSpecialAdConfigList();
                if (countryConfigList != null) {
                    for (AdConfigResponse.SpecialAdConfig countryConfig : countryConfigList) {
                        List<String> countryList = countryConfig.getCountries();
                        if (countryList.contains(country)) {
                            adCloudConfig = countryConfig.getAdConfig();
                            break;
                        }
                    }
                }
                if (adCloudConfig == null) {
                    adCloudConfig = adConfig.getDefaultAdConfig();
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        if (adCloudConfig == null) {
            adCloudConfig = new injection.tinamou_2();//防止解析崩溃
        }
        return adCloudConfig;
    }

    /**
     * The result is memoized in openState, so storage is read once per process. For example, five
     * opens and a first-open timestamp 30 hours old give blocked. The same user at 20 hours, or
     * with at most one open, is allowed.
     */
    public boolean ablactate() {
        if (openState == STATE_ALLOWED) {
            return true;
        } else if (openState == STATE_BLOCKED) {
            return false;
        }
        int openCount = suet_2.albigensian("sp_key_home_open_app_count", 0);
        if (openCount <= 1) {
            openState = STATE_ALLOWED;
            return true;
        }
        long ts = suet_2.thoughtfulness("sp_key_home_first_open_ts", -1L);
        if (ts == -1) {
            //新用户没有记录，认为所有都是新用户，使用新版本的广告
            openState = STATE_ALLOWED;
            return true;
        }
        if (System.currentTimeMillis() - ts < ONE_DAY_MILLIS) {
            openState = STATE_ALLOWED;
            return true;
        }
        openState = STATE_BLOCKED;
        return false;
    }

    /**
     * Reads again() from cachedConfig and fills it from tinamou on the first call, so it may hold
     * the newer config when ablactate allows it.
     */
    public long escapee() {
        if (cachedConfig == null) {
            cachedConfig = tinamou();
        }
        if (cachedConfig != null) {
            return cachedConfig.again();
        }

        if (cachedNewConfig == null) {
            cachedNewConfig = tinamou();
        }

        if (cachedNewConfig != null) {
            return cachedNewConfig.again();
        }
        return 60 * 60 * 1000;
    }

    /**
     * Keeps the application context for the later asset loads.
     */
    public void tavel(@Nullable Context context) {
        appContext = context.getApplicationContext();
    }

    @NonNull
    public injection.tinamou_2 tinamou() {

        //首日内的新用户优先使用新版广告配置
        boolean newConfigEnabled = ablactate();

        // The newer config counts as usable only when its tsarist() is non-null. Otherwise the
        // code falls through to the regular config even while allowed, and it reloads the asset on
        // each call.
        if (newConfigEnabled) {
            if (cachedNewConfig != null && cachedNewConfig.tsarist() != null) {
                return cachedNewConfig;
            }
            cachedNewConfig = loadNewConfig(appContext);
            if (cachedNewConfig != null && cachedNewConfig.tsarist() != null) {
                return cachedNewConfig;
            }
        }

        // Once cached, the regular config is returned without repeating the update check or the
        // storage read.
        if (cachedConfig != null) {
            return cachedConfig;
        }

        //判断APP是不是更新过，如果更新过，就需要更新配置
        boolean updateChecked = checkAppUpdated();
        // After an update, or when the tinamou flag of the lib-level escapee_2 is set, stored
        // cloud data is skipped and the bundled asset is used.
        if (updateChecked || com.calvenor.guard.common.ad.lib.escapee_2.tinamou) {
            cachedConfig = loadDefaultConfig(appContext);
            return cachedConfig;
        }
        // A stored value that fails to read is printed and treated like no value, so the code
        // falls back to the asset and then to an empty config.
        try {
            cachedConfig = suet_2.revulse(CLOUD_CONFIG_KEY, null, injection.tinamou_2.class);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        if (cachedConfig == null) {
            cachedConfig = loadDefaultConfig(appContext);
        }
        if (cachedConfig == null) {
            cachedConfig = new injection.tinamou_2();
        }
        return cachedConfig;
    }

}
