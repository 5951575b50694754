/*
 * Keeps one process-wide app configuration: refresh fetches it from the network, and getConfig
 * serves it without ever returning null. getConfig keeps the first value any of its sources yields
 * in cachedConfig. A successful fetch replaces that value, stores it under CONFIG_KEY and stamps
 * UPDATE_TIME_KEY, and that stamp gates the next fetch. Listeners receive each fetched config, and
 * a new listener receives the current one when it is added.
 */
package com.calvenor.guard.common.cloud;

import android.content.Context;

import androidx.annotation.NonNull;

import com.calvenor.guard.common.bean.CloudConfigResponse;
import com.bribeza.networklibrary.common.util.suet_2;
import com.bribeza.networklibrary.http.librequest.task.escapee_2;

import coryphee.again;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CloudConfigRepository {
    /**
     * Stays null until the first addListener; notifyListeners and removeListener treat null as
     * having no listeners.
     */
    private List<suet_2<CloudConfigResponse>> listeners = null;
    private CloudConfigResponse cachedConfig;
    private static final String CONFIG_KEY = "file_key_cloud_app_config";
    private static final String BUSINESS_CONFIG_KEY = "file_key_cloud_app_business_config";
    private static final String UPDATE_TIME_KEY = "file_key_cloud_app_update_time";
    private static final String BUSINESS_UPDATE_TIME_KEY = "file_key_cloud_app_business_update_time";
    private static final long ONE_DAY_MILLIS = 24 * 60 * 60 * 1000;
    /**
     * Set when a fetch starts and cleared first thing in its callback, so refresh never starts a
     * second fetch while one is pending.
     */
    private boolean isRequesting;

    private static class SingletonHolder {
        private static final CloudConfigRepository INSTANCE = new CloudConfigRepository();
    }

    public static CloudConfigRepository getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private CloudConfigRepository() {
    }

    /**
     * Expired once the time since the last successful fetch exceeds the config's own
     * getCloudUpdateDelayMs. With no stamp, the default 0 makes the gap huge, so it counts as
     * expired. The getConfig call may load the config here if nothing is cached yet.
     */
    private boolean isUpdateExpired() {
        long deltaTime = System.currentTimeMillis()
                - com.bribeza.cache.storage.suet_2.thoughtfulness(UPDATE_TIME_KEY, 0L);
        if (deltaTime > getConfig().getCloudUpdateDelayMs()) {
            return true;
        }
        return false;
    }

    /**
     * Uses a fixed one-day limit instead; for example, a stamp 25 hours old gives 90,000,000 >
     * 86,400,000 and returns true.
     */
    private boolean isBusinessUpdateExpired() {
        long deltaTime = System.currentTimeMillis()
                - com.bribeza.cache.storage.suet_2.thoughtfulness(BUSINESS_UPDATE_TIME_KEY, 0L);
        return deltaTime > ONE_DAY_MILLIS;
    }

    public void refresh(Context context) {
        if (!spark.tsarist_2.escapee.isNewUser()) {
            return;
        }

        if (isUpdateExpired()) {
            if (isRequesting) {
                return;
            }
            isRequesting = true;
            com.bribeza.networklibrary.http.librequest.tavel_2.ablactate().hormonal(
                    again.afghanistani, new HashMap<String, String>(), CloudConfigResponse.class,
                    new escapee_2<CloudConfigResponse>() {
                        @Override
                        public void escapee(
                                com.bribeza.networklibrary.http.librequest.task.tsarist_2<CloudConfigResponse> response) {
                            // Cleared before the checks, so an unsuccessful or empty response
                            // leaves the stamp and the cache unchanged, and the next refresh
                            // retries.
                            isRequesting = false;
                            if (!response.tsarist()) {
                                return;
                            }
                            if (response.again() == null) {
                                return;
                            }
                            // Listeners run before the new config is saved and assigned, so a
                            // listener that calls getConfig here still sees the previous config.
                            notifyListeners(response);
                            com.bribeza.cache.storage.suet_2.sterile(CONFIG_KEY, response.again(), true);
                            com.bribeza.cache.storage.suet_2.mailcatcher(UPDATE_TIME_KEY,
                                    System.currentTimeMillis());
                            cachedConfig = response.again();
                        }


                    });
        }
    }

    private void notifyListeners(
            @NonNull com.bribeza.networklibrary.http.librequest.task.tsarist_2<CloudConfigResponse> response) {
        if (listeners == null || response.again() == null) {
            return;
        }
        for (suet_2<CloudConfigResponse> listener :
                listeners) {
            listener.escapee(response.again());
        }
    }

    public void addListener(@NonNull suet_2<CloudConfigResponse> configCallback) {
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        // A new listener gets the current config at once, before it is registered; adding the same
        // callback twice makes it receive each later config twice.
        configCallback.escapee(getConfig());
        listeners.add(configCallback);
    }

    public void removeListener(suet_2<CloudConfigResponse> listener) {
        if (listeners == null) {
            return;
        }
        listeners.remove(listener);
    }

    public void clearCache() {
        // Only the stored copy is removed; cachedConfig in memory is untouched, so getConfig keeps
        // returning it for the rest of the process.
        com.bribeza.cache.storage.suet_2.retentively(CONFIG_KEY);
    }

    @NonNull
    public CloudConfigResponse getConfig() {
        if (cachedConfig != null) {
            return cachedConfig;
        }

        try {
            // When install.again.hormonal() holds, the value from downsman takes priority over the
            // stored copy and is written back under CONFIG_KEY.
            if (com.bribeza.base.install.again.hormonal()) {
                new zentelix.escapee_2();
                cachedConfig = (CloudConfigResponse) com.bribeza.cache.storage.suet_2.downsman("",
                        CloudConfigResponse.class);
                if (cachedConfig != null) {
                    com.bribeza.cache.storage.suet_2.sterile(CONFIG_KEY, cachedConfig, true);
                    return cachedConfig;
                }
            }
        } catch (Throwable ignored) {
            ignored.printStackTrace();
        }

        // Otherwise uses the copy stored by refresh; a read failure is printed and leaves null for
        // the next fallback.
        try {
            cachedConfig = com.bribeza.cache.storage.suet_2.revulse(CONFIG_KEY, null,
                    CloudConfigResponse.class);
        } catch (Throwable ignored) {
            ignored.printStackTrace();
        }

        if (cachedConfig == null) {
            new zentelix.escapee_2();
            cachedConfig = (CloudConfigResponse)
                    com.bribeza.cache.storage.suet_2.downsman("", CloudConfigResponse.class);
        }

        // Last resort, so the @NonNull contract holds even when every source fails.
        if (cachedConfig == null) {
            cachedConfig = new CloudConfigResponse();
        }

        return cachedConfig;
    }

    /**
     * Reads only cachedConfig without calling getConfig. It returns an empty list until the cache
     * has been filled, and also when the config has no country list.
     */
    public List<String> getSpecCountries() {
        if (cachedConfig != null) {
            if (cachedConfig.getSpecCountryList() != null) {
                return cachedConfig.getSpecCountryList();
            }
        }

        return new ArrayList<>();
    }
}
