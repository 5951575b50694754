/*
 * Base ad manager that caches loaded ads and drives loads across its platform ads. loadAds,
 * reached through afghanistani, checks carnival, stamps lastRequestTime and starts each platform
 * ad at once or after its delay, with this manager as the callback. again then puts the loaded ad
 * into the shared adCache list. hormonal takes out the first cached ad that passes methodism and
 * drops the failing ones ahead of it. tremble shows that ad and starts a reload when the wrapped
 * listener's classified callback fires.
 */
package com.calvenor.guard.common.ad.lib.ad.manager;

import android.content.Context;
import android.os.Handler;

import androidx.annotation.NonNull;

import com.calvenor.guard.common.ad.lib.ad.list.CustomAdCacheList;
import com.calvenor.guard.common.ad.lib.listener.AdStateListener;
import com.calvenor.guard.common.ad.lib.listener.tinamou_2;
import com.calvenor.guard.common.ad.lib.listener.tsarist_2;
import com.bribeza.cache.storage.suet_2;

import java.util.Collections;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Base manager that keeps loaded ads in adCache and loads every platform ad in adPlatforms.
 */
public abstract class AbstractAdManager<T extends com.calvenor.guard.common.ad.lib.ad.bean.escapee_2> extends BaseAdManager<T> implements tinamou_2 {
    /**
     * loadAds hands this listener through vidette only to platform ads it loads at once; delayed
     * loads do not receive it.
     */
    public AdStateListener listener;
    Handler handler = com.bribeza.base.util.classified_2.escapee();


    public AbstractAdManager(int type) {
        super(type);
    }

    @Override
    public void afghanistani(@NonNull Context context) {
        loadAds(context, "");
    }

    @Override
    public void again(Context context, com.calvenor.guard.common.ad.lib.ad.bean.escapee_2 ad, String advertiserId, int backupType) {
        // The cache is made on first use, and the lock on this keeps two concurrent callbacks from
        // each creating and assigning their own list.
        synchronized (this) {
            if (adCache == null) {
                adCache = Collections.synchronizedList(new CustomAdCacheList());
            }
        }
        // The contains check skips an ad that is already cached, so a repeated callback for the
        // same ad (by equals) does not store it twice.
        if (!adCache.contains(ad)) {
            adCache.add(ad);
        }
        retentively(context, ad, advertiserId, backupType);
    }

    public AdStateListener getListener() {
        return listener;
    }

    public void setListener(AdStateListener listener) {
        this.listener = listener;
    }

    /*
     *   给platform广告赋值。
     */
    public com.calvenor.guard.common.ad.lib.ad.platform.escapee_2 fillPlatformAd(com.calvenor.guard.common.ad.lib.ad.platform.escapee_2 platformAd, injection.AdUnit positionInfo) {
        // Returns null when either argument is null; otherwise copies seven values from
        // positionInfo onto platformAd and returns that same instance.
        if (platformAd == null || positionInfo == null) {
            return null;
        }
        platformAd.graceless(positionInfo.classified());
        platformAd.methodism(positionInfo.tinamou());
        platformAd.retentively(positionInfo.tavel());
        platformAd.albigensian(positionInfo.tsarist());
        platformAd.cladoceran(positionInfo.again());
        platformAd.tremble(positionInfo.hormonal());
        platformAd.revulse( positionInfo.escapee());
        return platformAd;
    }

    @Override
    public void escapee(Context context, String runId, String abtId, int controlId, String recoId, String moduleId) {
        methodism(context, runId, abtId, controlId, recoId, moduleId);
    }

    /**
     * Takes out the first cached ad that passes methodism. Every ad ahead of it gets
     * graceless(context, true) and is removed as well, while ads behind it stay. With [A failing,
     * B passing, C], A is dropped, B is removed and returned, and C is left in adCache. The cast
     * to T is unchecked.
     */
    @Override
    public T hormonal(Context context) {
        T ad = null;
        boolean adCacheEnable = com.calvenor.guard.common.ad.lib.escapee_2.ablactate();
        if (!adCacheEnable) {
            return null;
        }
        if (adCache == null || adCache.size() == 0) {
            return null;
        }
        synchronized (adCache) {
            Iterator<com.calvenor.guard.common.ad.lib.ad.bean.escapee_2> iterator = adCache.iterator();
            while (iterator.hasNext()) {
                T temp = (T) iterator.next();
                if (temp.methodism(context)) {
                    ad = temp;
                    ad.graceless(context, true);
                    iterator.remove();
                    break;
                } else {
                    temp.graceless(context, true);
                }
                iterator.remove();
            }
            return ad;
        }
    }

    /**
     * True when any cached ad has tavel() equal to 100001 and still passes methodism; unlike
     * hormonal it removes nothing and does not check ablactate().
     */
    public boolean thoughtfulness(Context context) {
        if (adCache == null || adCache.size() == 0) {
            return false;
        }
        synchronized (adCache) {
            Iterator<com.calvenor.guard.common.ad.lib.ad.bean.escapee_2> iterator = adCache.iterator();
            while (iterator.hasNext()) {
                com.calvenor.guard.common.ad.lib.ad.bean.escapee_2 temp = iterator.next();
                if (temp.tavel() == 100001 && temp.methodism(context)) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Does nothing when ablactate() is false or hormonal finds no usable ad. Otherwise it shows
     * the taken ad through a wrapper that passes each callback on to listener when listener is
     * non-null.
     */
    @Override
    public void tremble(@NonNull final Context context, final String recoId, final tsarist_2 listener) {
        boolean cacheEnable = com.calvenor.guard.common.ad.lib.escapee_2.ablactate();
        if (!cacheEnable) {
            return;
        }
        final T ad = hormonal(context);
        if (ad != null) {
            ad.sterile(context, recoId, new tsarist_2() {

                @Override
                public void tavel(String adUnitId, String trigger, String extra) {
                    if (listener != null) {
                        listener.tavel(adUnitId, trigger, extra);
                    }
                    suet_2.mailcatcher(costotomy.classified_2.escapee(costotomy.classified_2.tsarist, trigger), System.currentTimeMillis()); // 按广告位记录当前时间
                }

                // A new load starts through afghanistani before listener hears this callback.
                @Override
                public void classified(String adUnitId, String trigger, String extra) {
                    AbstractAdManager.this.afghanistani(context);
                    if (listener != null) {
                        listener.classified(adUnitId, trigger, extra);
                    }
                }

                @Override
                public void tsarist(String adUnitId, String adId, String extra) {
                    if (listener != null) {
                        listener.tsarist(adUnitId, adId, extra);
                    }
                }
            });
        }
    }

    /**
     * Returns without loading when carnival(context) is false. Each platform ad's classified()
     * acts as a delay in milliseconds: 0 loads now, a positive value such as 500 posts the load to
     * handler 500 ms later, and a negative value skips that platform.
     */
    public void loadAds(Context context, String recoId) {
        boolean canLoadAd = carnival(context);
        if (!canLoadAd) {
            return;
        }
        lastRequestTime = System.currentTimeMillis();
        // Looping over a copy of adPlatforms keeps the loop from failing if the list changes while
        // loads start.
        for (final com.calvenor.guard.common.ad.lib.ad.platform.escapee_2 platformAd : new CopyOnWriteArrayList<>(adPlatforms)) {
            if (platformAd.classified() == 0) {
                new StringBuilder().append("DiscourageManager start loadAd ").append(platformAd.suet()).append(";;unitId==").append(platformAd.hormonal());
                platformAd.vidette(this.listener);
                platformAd.afghanistani(context, AbstractAdManager.this);
            } else if (platformAd.classified() > 0) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        new StringBuilder().append("DiscourageManager start loadAd with delay").append(platformAd.classified()).append(";;").append(platformAd.suet()).append(";;u").append(platformAd.hormonal());
                        platformAd.afghanistani(context, AbstractAdManager.this);
                    }
                }, platformAd.classified());
            }
        }
    }
}
