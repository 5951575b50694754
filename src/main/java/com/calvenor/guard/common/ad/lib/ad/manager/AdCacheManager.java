/*
 * Keeps a process-wide sorted cache of escapee_2 ads and hands them out for display. cacheAd
 * lazily creates the cache as a synchronized CustomAdCacheList, ignores duplicates and caps its
 * length, while showAd takes ads from the head through pollAvailableAd and forwards callbacks to
 * the caller's listener. Iterations and changes of the list run inside synchronized(adCache), and
 * showAd does nothing while the static ablactate() check on
 * com.calvenor.guard.common.ad.lib.escapee_2 returns false.
 */
package com.calvenor.guard.common.ad.lib.ad.manager;

import android.content.Context;

import androidx.annotation.NonNull;

import com.calvenor.guard.common.ad.lib.ad.bean.escapee_2;
import com.calvenor.guard.common.ad.lib.ad.list.CustomAdCacheList;
import com.bribeza.cache.storage.suet_2;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class AdCacheManager {
    private static AdCacheManager instance;
    /**
     * Null until the first cacheAd call, which is why the other methods check for null before
     * touching it.
     */
    public List<escapee_2> adCache;

    /**
     * Synchronized on the class, so concurrent first calls still create a single instance.
     */
    public static synchronized AdCacheManager getInstance() {
        if (instance == null) {
            instance = new AdCacheManager();
        }
        return instance;
    }

    /**
     * The size is checked again inside the lock because another thread may empty the list between
     * the unlocked check and taking the lock; removal matches by equals.
     */
    private void removeCachedAd(Context context, escapee_2 ad) {
        if (adCache == null || adCache.size() == 0) {
            return;
        }
        synchronized (adCache) {
            if (adCache.size() > 0) {
                adCache.remove(ad);
            }
        }
    }

    /**
     * Takes ads from the head of the sorted list and removes each one it visits, whether or not
     * methodism(context) accepts it, then returns the first accepted ad; rejected ads before it
     * are discarded, and null comes back when none is accepted or the list is null or empty.
     */
    private escapee_2 pollAvailableAd(Context context) {
        if (!com.calvenor.guard.common.ad.lib.escapee_2.ablactate()) {
            return null;
        }
        if (adCache == null || adCache.size() == 0) {
            return null;
        }

        // Iterating a Collections.synchronizedList requires holding its lock by hand, hence the
        // synchronized block around the iterator.
        synchronized (adCache) {
            Iterator<escapee_2> iterator = adCache.iterator();
            while (iterator.hasNext()) {
                escapee_2 ad = iterator.next();
                // Removal happens before the check, so the returned ad has already left the cache
                // and cannot be polled a second time.
                iterator.remove();
                if (ad.methodism(context)) {
                    return ad;
                }
            }
            return null;
        }
    }

    public void showAd(@NonNull Context context, String adSceneId, com.calvenor.guard.common.ad.lib.listener.tsarist_2 listener) {
        if (!com.calvenor.guard.common.ad.lib.escapee_2.ablactate()) {
            return;
        }
        // Polling removes the ad from the cache; when it returns null, no callback reaches the
        // listener.
        final escapee_2 ad = pollAvailableAd(context);

        if (ad != null) {
            ad.sterile(context, adSceneId, new com.calvenor.guard.common.ad.lib.listener.tsarist_2() {
                @Override
                public void classified(String platformId, String adId, String platformAdId) {
                    if (listener != null) {
                        listener.classified(platformId, adId, platformAdId);
                    }
                }

                @Override
                public void tavel(String platformId, String adId, String platformAdId) {
                    if (listener != null) {
                        listener.tavel(platformId, adId, platformAdId);
                    }
                    // After forwarding tavel, stores the current time in milliseconds through
                    // suet_2 under a key built by costotomy.classified_2.escapee from
                    // costotomy.classified_2.tsarist and the adId.
                    suet_2.mailcatcher(costotomy.classified_2.escapee(costotomy.classified_2.tsarist, adId), System.currentTimeMillis());
                }

                @Override
                public void tsarist(String platformId, String adId, String platformAdId) {
                    if (listener != null) {
                        listener.tsarist(platformId, adId, platformAdId);
                    }
                }
            });
        }
    }

    public void cacheAd(Context context, escapee_2 ad) {
        // Locking on the manager makes sure that two concurrent first calls cannot each install
        // their own list.
        synchronized (this) {
            if (adCache == null) {
                adCache = Collections.synchronizedList(new CustomAdCacheList());
            }
        }
        try {
            synchronized (adCache) {
                if (adCache.size() == 0) {
                    adCache.add(ad);
                } else {
                    // Duplicates by equals are ignored, so one ad is never cached twice.
                    if (adCache.contains(ad)) {
                        return;
                    }
                    // With more than 6 ads, the new ad is rejected if the last ad in sort order
                    // has a larger getAgeMillis() value. Otherwise entries from index 5 onward are
                    // dropped. Example: 7 ads means 2 are dropped and the new one is added,
                    // leaving 6.
                    if (adCache.size() > 6) {
                        if (adCache.get(adCache.size() - 1).getAgeMillis() > ad.getAgeMillis()) {
                            return;
                        }
                        List<escapee_2> as = adCache.subList(5, adCache.size());
                        adCache.removeAll(as);
                    }

                    adCache.add(ad);
                    Collections.sort(adCache);
                }
            }
        } catch (Throwable e) {
            // Any Throwable from contains, comparison or getAgeMillis is printed and not passed on
            // to the caller.
            e.printStackTrace();
        }
    }

    /**
     * 判断缓存中是否有可用广告
     *
     * @return true:有缓存可用广告
     */
    public boolean hasAvailableAd(@NonNull Context context) {
        if (adCache == null || adCache.size() == 0) {
            return false;
        }

        synchronized (adCache) {
            Iterator<escapee_2> iterator = adCache.iterator();
            while (iterator.hasNext()) {
                escapee_2 ad = iterator.next();
                if (ad.methodism(context)) {
                    return true;
                }
                iterator.remove();
            }
            return false;
        }
    }
}
