/*
 * Holds one loaded ad with the settings it was loaded under: placement, source, priority, weight,
 * sort order, request ID, type and channel ID. Subclasses bind the ad through revulse and act on
 * it through sterile. The base supplies timing helpers built on loadTime, an expiry check against
 * a stored timestamp kept per placement, ordering by ascending priority, and the graceless release
 * hook.
 */
package com.calvenor.guard.common.ad.lib.ad.bean;

import android.content.Context;

import com.calvenor.guard.common.ad.lib.listener.tsarist_2;
import com.bribeza.cache.storage.suet_2;

import costotomy.classified_2;

public abstract class escapee_2<E extends tsarist_2, T> implements Comparable<escapee_2> {
    /**
     * 86,400,000 ms, the cap that getAgeMillis applies so that its int cast loses nothing.
     */
    public static final int ONE_DAY_MILLIS = 24 * 3600 * 1000;
    /**
     * Milliseconds as given by System.currentTimeMillis; getElapsedSeconds treats 0 as unset.
     */
    public long loadTime;
    public T ad;
    public int priority;
    public String unitId;
    protected String placement;
    protected String source;
    public int sortOrder;
    protected int weight;
    protected String requestId;
    private int type;
    // 渠道id
    private int channelId = 100001;

    // 过期时间
    private double expireMinutes = 0.01;

    public int getType() {
        return type;
    }

    public int getPriority() {
        return priority;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setAd(T ad) {
        this.ad = ad;
    }

    /**
     * 按存储的加载时间判断是否已超过过期分钟数
     */
    private boolean isExpired() {
        // Floors the window at 0.01 minutes (600 ms) and writes the floor back to the field.
        if (getExpireMinutes() < 0.01) {
            setExpireMinutes(0.01);
        }

        // Reads the stored load time for the placement rather than the loadTime field, so beans
        // that share a placement share one timestamp.
        String key = classified_2.tsarist + getPlacement();
        long loadTimeLong = suet_2.thoughtfulness(key, 0L);
        long currentTime = System.currentTimeMillis();
        // Example: 30 minutes gives 1,800,000 ms, and an ad exactly that old is not yet expired
        // because the test is strict.
        long expire = (long) (getExpireMinutes() * 60 * 1000);
        long timeInterval = currentTime - loadTimeLong;
        return timeInterval > expire;
    }

    public double getExpireMinutes() {
        return expireMinutes;
    }

    public void setExpireMinutes(double expireMinutes) {
        this.expireMinutes = expireMinutes;
    }

    /**
     * The reward platform calls this on a fresh wrapper, passing its own placement, source and
     * sort order, before it sets the priority, request ID, weight and expiry.
     */
    public abstract void revulse(final T ad, String placement, String source, int sortOrder);

    public abstract void sterile(final Context context, String adSceneId, final E adListener);


    public long getLoadTime() {
        return loadTime;
    }

    public void setLoadTime(long loadTime) {
        this.loadTime = loadTime;
    }

    public int getAgeMillis() {
        // A loadTime of 0 yields the full epoch time, which is then capped to one day; a loadTime
        // in the future yields a negative age.
        long age = System.currentTimeMillis() - loadTime;
        if (age > ONE_DAY_MILLIS) {
            age = ONE_DAY_MILLIS;
        }
        return (int) age;
    }

    public long getElapsedSeconds() {
        long t = System.currentTimeMillis();
        if (loadTime == 0 || loadTime >= t) {
            return -1;
        }

        // Counts whole seconds, rounded down: 2,500 ms gives 2.
        return (t - loadTime) / 1000;
    }

    @Override
    public int compareTo(escapee_2 adBean) {
        // Sorts in ascending order: priority 1 against priority 3 gives -2, so 1 sorts first.
        int priority = getPriority() - adBean.getPriority();
        return priority;
    }

    public void onPrepared(final Context context, final boolean playWhenReady) {

    }

    public boolean methodism(Context context) {
        if (ad != null) {
            return true;
        }

        return false;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    /**
     * Releases the ad once it is taken from a cache (onAdClosed true) or dropped from it. Here
     * nothing is to be freed; subclasses free what they hold for the ad.
     */
    public void graceless(Context context, boolean onAdClosed) {
    }

    public String getPlacement() {
        return placement;
    }

    public void setPlacement(String placement) {
        this.placement = placement;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public int tavel() {
        return channelId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setType(int type) {
        this.type = type;
    }


    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }


}
