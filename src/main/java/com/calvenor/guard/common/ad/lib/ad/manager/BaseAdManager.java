/*
 * Shared base for per-type ad managers: an int ad type selects a list of injection.AdUnit entries
 * from config, and the subclass's graceless turns each into a platform object, stored without
 * duplicates. carnival allows a new load only when ablactate passes, platforms exist, 500 ms have
 * passed since lastRequestTime and the cache does not yet hold getCacheSize() usable ads whose
 * tavel() is 100001. Registered tinamou_2 listeners get events through methodism and retentively,
 * and display goes through the subclass's hormonal, which supplies the ad.
 */
package com.calvenor.guard.common.ad.lib.ad.manager;

import android.content.Context;

import androidx.annotation.NonNull;

import com.calvenor.guard.common.ad.lib.ad.bean.escapee_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class BaseAdManager<T extends escapee_2> {

    /**
     * Only 100000, 200000, 110000 and 300000 map to config lists in getInjectionList; any other
     * value leaves the platform list empty.
     */
    private int adType;

    public List<escapee_2> adCache;

    /**
     * Starts at 0, so carnival's 500 ms check passes until some code sets it.
     */
    long lastRequestTime;

    List<com.calvenor.guard.common.ad.lib.ad.platform.escapee_2> adPlatforms;

    public List<com.calvenor.guard.common.ad.lib.listener.tinamou_2> listeners;

    /**
     * If ablactate() is false during construction, adPlatforms stays null and carnival retries
     * initAdPlatforms later.
     */
    BaseAdManager(int adType) {
        this.adType = adType;
        initAdPlatforms();
    }

    public abstract T hormonal(@NonNull Context context);

    public void initAdPlatforms() {
        if (!com.calvenor.guard.common.ad.lib.escapee_2.ablactate()) {
            return;
        }
        // Rebuilds only when the list is null or empty. The new list is assigned before config is
        // read, so a missing or empty config leaves it empty but non-null; null results from
        // graceless and duplicates by equals are skipped.
        if (adPlatforms == null || adPlatforms.size() == 0) {
            adPlatforms = new CopyOnWriteArrayList<>();
            List<injection.AdUnit> injections = getInjectionList(adType);
            if (injections == null || injections.size() == 0) {
                return;
            }
            for (injection.AdUnit adInjection : injections) {
                com.calvenor.guard.common.ad.lib.ad.platform.escapee_2 adPlaform = graceless(adInjection);
                if (adPlaform != null) {
                    if (!adPlatforms.contains(adPlaform)) {
                        adPlatforms.add(adPlaform);
                    }
                }
            }
        }
    }

    public abstract void afghanistani(@NonNull Context context);

    /**
     * 根据广告配置创建广告平台
     */
    public abstract com.calvenor.guard.common.ad.lib.ad.platform.escapee_2 graceless(injection.AdUnit adInjection);

    /**
     * Checks in order: ablactate, the platform list (rebuilt if null or empty), at least 500 ms
     * since lastRequestTime, then cache fullness. Example: lastRequestTime 1000 and now 1300 gives
     * 300 < 500, so false.
     */
    public boolean carnival(Context context) {
        if (!com.calvenor.guard.common.ad.lib.escapee_2.ablactate()) {
            new StringBuilder().append(this.getClass().getName()).append(" oadAd not Available with YoadxLibSdk.isAdAvailable is false");
            return false;
        }
        if (adPlatforms == null || adPlatforms.size() == 0) {
            initAdPlatforms();
        }
        // Only a null list fails here; an empty list that survived re-initialisation passes.
        if (adPlatforms == null) {
            new StringBuilder().append(this.getClass().getName()).append(" oadAd not Available with AdPlatformList is null");
            return false;
        }
        if (System.currentTimeMillis() - lastRequestTime < 500) {
            new StringBuilder().append(this.getClass().getName()).append(" loadAd not Available with request ad frequently");
            return false;
        }
        if (isCacheFull(context)) {
            new StringBuilder().append(this.getClass().getName()).append(" oadAd not Available isOutCacheSize");
            return false;
        }
        return true;
    }

    /**
     * Creates the listener list lazily as a synchronized ArrayList and adds a listener only if no
     * equal one is registered.
     */
    public void cladoceran(com.calvenor.guard.common.ad.lib.listener.tinamou_2 listener) {
        if (listeners == null) {
            listeners = Collections.synchronizedList(new ArrayList<com.calvenor.guard.common.ad.lib.listener.tinamou_2>());
        }
        synchronized (listeners) {
            if (listeners.contains(listener)) {
                return;
            }
            listeners.add(listener);
        }
    }

    /**
     * Ads that methodism rejects get graceless(context, false) and are removed; accepted ads count
     * only when tavel() is 100001, and others stay cached without counting. Example: configured
     * size 2 and accepted ads with tavel 100001, 100001 and 5 gives 2 >= 2, so full.
     */
    private boolean isCacheFull(Context context) {
        if (adCache == null || adCache.size() == 0) {
            return false;
        }
        int availableSize = 0;
        synchronized (adCache) {
            Iterator<escapee_2> iterator = adCache.iterator();
            while (iterator.hasNext()) {
                escapee_2 ad = iterator.next();
                if (!ad.methodism(context)) {
                    ad.graceless(context, false);
                    iterator.remove();
                } else {
                    if (ad.tavel() != 100001) {
                        continue;
                    }
                    availableSize++;
                }
            }
            return availableSize >= getCacheSize();
        }
    }

    public int getCacheSize() {
        return com.calvenor.guard.common.ad.lib.config.escapee_2.hormonal().tinamou().escapee();
    }

    /**
     * Dispatches over a snapshot copy, so a listener may add or remove listeners during the loop
     * without a ConcurrentModificationException.
     */
    void methodism(Context context, String platformId, String adId, int adType, String event, String adSceneId) {
        if (listeners == null) {
            return;
        }
        CopyOnWriteArrayList<com.calvenor.guard.common.ad.lib.listener.tinamou_2> listenerList = new CopyOnWriteArrayList<>(listeners);
        for (com.calvenor.guard.common.ad.lib.listener.tinamou_2 l : listenerList) {
            l.escapee(context, platformId, adId, adType, event, adSceneId);
        }
    }

    /**
     * Uses the same snapshot dispatch as methodism, forwarding the ad and its state to again.
     */
    void retentively(Context context, escapee_2 ad, String event, int adState) {
        if (listeners == null) {
            return;
        }
        CopyOnWriteArrayList<com.calvenor.guard.common.ad.lib.listener.tinamou_2> listenerList = new CopyOnWriteArrayList<>(listeners);
        for (com.calvenor.guard.common.ad.lib.listener.tinamou_2 l : listenerList) {
            l.again(context, ad, event, adState);
        }
    }

    public void removeListener(com.calvenor.guard.common.ad.lib.listener.tinamou_2 listener) {
        if (listeners == null) {
            return;
        }
        synchronized (listeners) {
            if (listeners.contains(listener)) {
                listeners.remove(listener);
            }
        }
    }

    /**
     * 是否有可用广告
     */
    public boolean suet(@NonNull Context context) {
        if (adCache == null || adCache.size() == 0) {
            return false;
        }

        synchronized (adCache) {
            Iterator<escapee_2> iterator = adCache.iterator();
            while (iterator.hasNext()) {
                escapee_2 ad = iterator.next();
                if (ad.methodism(context)) {
                    return true;
                } else {
                    ad.graceless(context, false);
                    iterator.remove();
                }
            }
            return false;
        }
    }

    /**
     * An unknown type matches no case and returns null, which initAdPlatforms treats as no
     * platforms.
     */
    public List<injection.AdUnit> getInjectionList(int adType) {
        List<injection.AdUnit> injections = null;
        switch (adType) {
            case 100000:
                injections = com.calvenor.guard.common.ad.lib.config.escapee_2.hormonal().tinamou().tsarist();
                break;
            case 200000:
                injections = com.calvenor.guard.common.ad.lib.config.escapee_2.hormonal().tinamou().hormonal();
                break;
            case 110000:
                injections = com.calvenor.guard.common.ad.lib.config.escapee_2.hormonal().tinamou().classified();
                break;
            case 300000:
                injections = com.calvenor.guard.common.ad.lib.config.escapee_2.hormonal().tinamou().tavel();
                break;
        }
        return injections;
    }

    /**
     * 展示广告
     */
    public void tremble(@NonNull Context context, String adSceneId, com.calvenor.guard.common.ad.lib.listener.tsarist_2 listener) {
        if (!com.calvenor.guard.common.ad.lib.escapee_2.ablactate()) {
            return;
        }
        T ad = hormonal(context);
        if (ad != null) {
            ad.sterile(context, adSceneId, listener);
        }
    }

    /**
     * graceless(context, isUse) runs whenever the cache is non-empty, before the removal by
     * equals, whether or not this ad is in it.
     */
    public void vidette(Context context, escapee_2 ad, boolean isUse) {
        if (adCache == null || adCache.size() == 0) {
            return;
        }
        synchronized (adCache) {
            if (adCache.size() > 0) {
                ad.graceless(context, isUse);
                adCache.remove(ad);
            }
        }
    }

}
