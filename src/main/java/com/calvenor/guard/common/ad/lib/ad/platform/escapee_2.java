/*
 * Base for an ad platform entry. It stores what a load needs (source, placement, priority, weight,
 * sort order, refresh interval and a ratio) behind one-word setters and getters. The entry points
 * afghanistani, load and loadDefault all route to the abstract tinamou. Subclasses such as the
 * AdMob reward loader read these values back to configure the ad beans they produce.
 */
package com.calvenor.guard.common.ad.lib.ad.platform;

import android.content.Context;

import androidx.annotation.NonNull;

import com.calvenor.guard.common.ad.lib.listener.tinamou_2;
import com.calvenor.guard.common.ad.lib.listener.AdStateListener;

public abstract class escapee_2<T extends com.calvenor.guard.common.ad.lib.ad.bean.escapee_2> {

    protected int weight;
    protected int priority;
    protected String source;
    protected String placement;
    protected long lastUpdateTime;
    private int interval;

    public int sortOrder;

    private double ratio;

    /**
     * Behaves like loadDefault and loads with an empty trigger.
     */
    public void afghanistani(@NonNull Context context, tinamou_2 loadListener) {
        tinamou(context, loadListener, "");
    }

    public int tavel() {
        return this.priority;
    }

    public void albigensian(String source) {
        this.source = source;
    }

    public void load(@NonNull Context context, tinamou_2 loadListener, String trigger) {
        tinamou(context, loadListener, trigger);
    }

    public void cladoceran(int interval) {
        this.interval = interval;
    }

    /**
     * The interval is kept in seconds and returned in milliseconds: 30 gives 30,000.
     */
    public int classified() {
        return interval * 1000;
    }

    public void loadDefault(@NonNull Context context, tinamou_2 loadListener) {
        tinamou(context, loadListener, "");
    }

    /**
     * The reward loader uses this ratio as the expiry, in minutes, of the ad it loads.
     */
    public double again() {
        return ratio;
    }

    public void graceless(String placement) {
        this.placement = placement;
    }

    public String hormonal() {
        return this.placement;
    }

    public void methodism(int priority) {
        this.priority = priority;
    }

    public void revulse(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void retentively(int weight) {
        this.weight = weight;
    }

    public String suet() {
        return this.source;
    }

    /**
     * Implementations start the load and report back through the listener; the default entry
     * points pass an empty trigger.
     */
    public abstract void tinamou(@NonNull Context context, tinamou_2 loadListener, String trigger);

    public void vidette(AdStateListener adStateListener) {
        // do nothing
    }

    public int ablactate() {
        return weight;
    }

    public void tremble(double ratio) {
        this.ratio = ratio;
    }

    public int tsarist() {
        return sortOrder;
    }
}
