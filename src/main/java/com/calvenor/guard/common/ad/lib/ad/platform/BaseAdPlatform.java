package com.calvenor.guard.common.ad.lib.ad.platform;

import android.content.Context;

import androidx.annotation.NonNull;

import com.calvenor.guard.common.ad.lib.ad.bean.AdBean;
import com.calvenor.guard.common.ad.lib.listener.AdLoadListener;
import com.calvenor.guard.common.ad.lib.listener.AdStateListener;

/**
 * Holds one platform's settings (weight, priority, source, placement, interval, ratio, sort
 * order). Subclasses supply the actual loading in doLoad.
 */
public abstract class BaseAdPlatform<T extends AdBean> {

    protected int weight;
    protected int priority;
    protected String source;
    protected String placement;
    protected long lastUpdateTime;
    private int interval;

    public int sortOrder;

    private double ratio;

    /**
     * Without a trigger this passes an empty string, the same as loadDefault.
     */
    public void load(@NonNull Context context, AdLoadListener loadListener) {
        doLoad(context, loadListener, "");
    }

    public int getPriority() {
        return this.priority;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void load(@NonNull Context context, AdLoadListener loadListener, String trigger) {
        doLoad(context, loadListener, trigger);
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    /**
     * Interval is stored in seconds, for example 30 gives 30000 ms. The product is an int, so it
     * stays in range only up to 2147483 seconds.
     */
    public int getIntervalMillis() {
        return interval * 1000;
    }

    public void loadDefault(@NonNull Context context, AdLoadListener loadListener) {
        doLoad(context, loadListener, "");
    }

    public double getRatio() {
        return ratio;
    }

    public void setPlacement(String placement) {
        this.placement = placement;
    }

    public String getPlacement() {
        return this.placement;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public String getSource() {
        return this.source;
    }

    public abstract void doLoad(@NonNull Context context, AdLoadListener loadListener, String trigger);

    /**
     * Ignored by default. Platforms that report load starts override this.
     */
    public void setStateListener(AdStateListener adStateListener) {
        // do nothing
    }

    public int getWeight() {
        return weight;
    }

    public void setRatio(double ratio) {
        this.ratio = ratio;
    }

    public int getSortOrder() {
        return sortOrder;
    }
}
