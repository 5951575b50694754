/*
 * Reward ad manager of type 300000, kept as a singleton made on first use, that loads platform ads
 * and hands out cached ones. afghanistani checks carnival, notifies hormonal_2 listeners, and
 * starts each platform ad at once or after its delay with this manager as the callback. again then
 * prunes invalid ads from adCache and appends the new one. hormonal takes the first usable ad out
 * of adCache, and tremble shows it through a wrapper listener that starts a reload on the
 * classified callback.
 */
package com.calvenor.guard.common.ad.lib.ad.manager;

import android.content.Context;
import android.os.Handler;

import androidx.annotation.NonNull;

import com.calvenor.guard.common.ad.lib.ad.list.CustomAdCacheList;
import com.calvenor.guard.common.ad.lib.listener.classified_2;
import com.calvenor.guard.common.ad.lib.listener.hormonal_2;
import com.calvenor.guard.common.ad.lib.listener.tinamou_2;
import com.calvenor.guard.common.ad.lib.listener.tsarist_2;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps loaded reward ads in the inherited list adCache. Platform ads are built only for positions
 * whose tinamou() is 300001.
 */
public class tavel_2<T extends com.calvenor.guard.common.ad.lib.ad.bean.escapee_2> extends BaseAdManager<com.calvenor.guard.common.ad.lib.ad.bean.escapee_2> implements tinamou_2 {
    /**
     * Shared instance set by getInstance; the public tavel_2(int) constructor can still make other
     * instances.
     */
    private static tavel_2 instance = null;
    private Handler handler = com.bribeza.base.util.classified_2.escapee();

    public tavel_2() {
        this(300000);
    }

    /**
     * Drops every cached ad that fails methodism, calling graceless(context, false) on it first,
     * so valid ads keep their order. Returns at once when the cache has not been made yet.
     */
    private void removeInvalidAds(Context context) {
        List list = adCache;
        if (list == null) {
            return;
        }
        // adCache is a synchronizedList, so any walk over it must hold the list's own monitor to
        // keep other threads from changing it mid-walk.
        synchronized (list) {
            Iterator<com.calvenor.guard.common.ad.lib.ad.bean.escapee_2> iterator2 = adCache.iterator();
            while (iterator2.hasNext()) {
                com.calvenor.guard.common.ad.lib.ad.bean.escapee_2 ad = iterator2.next();
                boolean isValid = ad.methodism(context);
                if (!isValid) {
                    ad.graceless(context, false);
                    iterator2.remove();
                }
            }
        }
    }

    public static synchronized tavel_2 getInstance() {
        if (instance == null) {
            instance = new tavel_2<>();
        }
        return instance;
    }

    @Override
    public void afghanistani(final @NonNull Context context) {
        boolean canLoadAd = carnival(context);
        if (!canLoadAd)
            return;
        // The start time is stored in lastRequestTime only after carnival(context) allows the load.
        lastRequestTime = System.currentTimeMillis();
        // Walks a copy of adPlatforms, so changes made to it during the loop cannot break the
        // iteration.
        for (final com.calvenor.guard.common.ad.lib.ad.platform.escapee_2 platformAd : new CopyOnWriteArrayList<>(adPlatforms)) {
            // notifyListeners runs once for each platform ad and before the delay check, so a
            // platform whose classified() is negative still causes a notification even though it
            // is never loaded.
            notifyListeners();
            // classified() is a delay in milliseconds: 0 loads now, a positive value such as 1000
            // posts the load to handler one second later, and a negative value skips the platform.
            if (platformAd.classified() == 0) {
                platformAd.afghanistani(context, this);
            } else if (platformAd.classified() > 0) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        platformAd.afghanistani(context, tavel_2.this);
                    }
                }, platformAd.classified());
            }
        }
    }

    @Override
    public void again(Context context, com.calvenor.guard.common.ad.lib.ad.bean.escapee_2 ad, String trigger, int window) {
        // Making the list on first use under the lock on this keeps concurrent callbacks from each
        // assigning a new list.
        synchronized (this) {
            if (adCache == null) {
                adCache = Collections.synchronizedList(new CustomAdCacheList());
            }
        }
        // 移除无效缓存，并添加当前返回的数据
        removeInvalidAds(context);
        // There is no contains check here, so if the same ad comes back twice it is cached twice.
        adCache.add(ad);
        retentively(context, ad, trigger, window);
    }

    @Override
    public void escapee(Context context, String runId, String abtId, int controlId, String recoId, String moduleId) {
        methodism(context, runId, abtId, controlId, recoId, moduleId);
    }

    @Override
    public com.calvenor.guard.common.ad.lib.ad.platform.escapee_2 graceless(injection.AdUnit positionInfo2) {
        com.calvenor.guard.common.ad.lib.ad.platform.escapee_2 platformAd = null;
        // Only positions whose tinamou() is 300001 and that tapper.escapee_2.again accepts get a
        // reward platform ad; every other position yields null.
        if (positionInfo2.tinamou() == 300001) {
            boolean isValid = tapper.escapee_2.again(positionInfo2.classified());
            if (isValid) {
                platformAd = new com.calvenor.guard.common.ad.lib.ad.platform.admob.reward.again();
            }
        }
        if (platformAd == null) {
            return null;
        }
        // Copies the same seven position values as AbstractAdManager.fillPlatformAd, which this
        // class does not inherit.
        platformAd.graceless(positionInfo2.classified());
        platformAd.albigensian(positionInfo2.tsarist());
        platformAd.methodism(positionInfo2.tinamou());
        platformAd.retentively(positionInfo2.tavel());
        platformAd.cladoceran(  positionInfo2.again());
        platformAd.tremble(positionInfo2.hormonal());
        platformAd.revulse( positionInfo2.escapee());
        return platformAd;
    }

    /**
     * Each ad ahead of the first one that passes methodism gets graceless(context, true) and is
     * removed. The passing ad is removed and returned, and later ads stay. With [A invalid, B
     * valid], A is dropped and B is returned, which leaves the cache empty.
     */
    @Override
    public com.calvenor.guard.common.ad.lib.ad.bean.escapee_2 hormonal(@NonNull Context context) {
        com.calvenor.guard.common.ad.lib.ad.bean.escapee_2 ad = null;
        boolean adCacheEnable = com.calvenor.guard.common.ad.lib.escapee_2.ablactate();
        if (!adCacheEnable) {
            return null;
        }
        if (adCache == null || adCache.size() == 0) {
            return ad;
        }
        synchronized (adCache) {
            Iterator<com.calvenor.guard.common.ad.lib.ad.bean.escapee_2> iterator = adCache.iterator();
            while (iterator.hasNext()) {
                com.calvenor.guard.common.ad.lib.ad.bean.escapee_2 temp = iterator.next();
                if (temp.methodism(context)) {
                    ad = temp;
                    ad.graceless(context, true);
                    iterator.remove();
                    break;
                }
                temp.graceless(context, true);
                iterator.remove();
            }
        }
        return ad;
    }

    /**
     * Returns true at the first cached ad that passes methodism. Invalid ads passed on the way are
     * removed without a graceless call, so a false result means every cached ad was removed.
     */
    @Override
    public boolean suet(@NonNull Context context) {
        if (adCache == null || adCache.size() == 0) {
            return false;
        }
        synchronized (adCache) {
            Iterator<com.calvenor.guard.common.ad.lib.ad.bean.escapee_2> iterator = adCache.iterator();
            while (iterator.hasNext()) {
                com.calvenor.guard.common.ad.lib.ad.bean.escapee_2 temp = iterator.next();
                if (temp.methodism(context)) {
                    return true;
                }
                iterator.remove();
            }
        }
        return false;
    }

    /**
     * Returns without showing when ablactate() is false or no usable ad is cached;
     * vidette(context, ad, true) runs before sterile starts the show.
     */
    @Override
    public void tremble(@NonNull final Context context, final String recoId, final tsarist_2 listener) {
        boolean cacheEnable = com.calvenor.guard.common.ad.lib.escapee_2.ablactate();
        if (!cacheEnable) {
            return;
        }
        final com.calvenor.guard.common.ad.lib.ad.bean.escapee_2 ad = hormonal(context);
        if (ad != null) {
            vidette(context, ad, true);
            // classified_2 here is the listener type from the single-type import, which shadows
            // the manager class of the same name in this package.
            ad.sterile(context, recoId, new classified_2() {
                @Override
                public void afghanistani(String adUnitId, String trigger, String extra) {
                    // afghanistani and suet exist only on classified_2 listeners, so they are
                    // passed on only when listener is one; a null listener fails instanceof and is
                    // skipped.
                    if (listener instanceof classified_2) {
                        classified_2 classifiedListener = (classified_2) listener;
                        classifiedListener.afghanistani(adUnitId, trigger, extra);
                    }
                }

                @Override
                public void classified(String adUnitId, String trigger, String extra) {
                    if (listener != null) {
                        listener.classified(adUnitId, trigger, extra);
                    }
                    // listener hears classified before the reload starts, which is the reverse of
                    // the order in AbstractAdManager.
                    tavel_2.this.afghanistani(context);
                }

                @Override
                public void suet(String adUnitId, String trigger, String extra) {
                    if (listener instanceof classified_2) {
                        classified_2 classifiedListener = (classified_2) listener;
                        classifiedListener.suet(adUnitId, trigger, extra);
                    }
                }

                @Override
                public void tavel(String adUnitId, String trigger, String extra) {
                    if (listener != null) {
                        listener.tavel(adUnitId, trigger, extra);
                    }
                }

                @Override
                public void tsarist(String adUnitId, String trigger, String extra) {
                    if (listener != null) {
                        listener.tsarist(adUnitId, trigger, extra);
                    }
                }
            });
        }
    }

    // 通知所有 hormonal_2 类型的监听器
    void notifyListeners() {
        if (this.listeners == null) {
            return;
        }
        // Iterates over a copy of listeners. Only hormonal_2 members get tinamou().
        for (tinamou_2 value : new CopyOnWriteArrayList<>(this.listeners)) {
            if (value instanceof hormonal_2) {
                ((hormonal_2) value).tinamou();
            }
        }
    }

    /**
     * Lets callers choose another type; the no-argument constructor passes 300000.
     */
    public tavel_2(int type) {
        super(type);
    }
}
