package com.vungle.warren;

import androidx.annotation.Nullable;

import com.vungle.warren.session.SessionAttribute;
import com.vungle.warren.session.SessionEvent;

/**
 * Immutable once built: every field is final and set only from a Builder.
 */
public final class AdConfig {


    /**
     * Count bytes of data for 1 megabyte
     */
    private static final long MEGABYTE = 1048576L;

    /**
     * Max size in bytes
     */
    private final long maxSize;
    /**
     * Placement reference ID
     */
    private final String placement;
    /**
     * When set, Android ID usage is recorded as not used
     */
    private final boolean enabled;
    /**
     * Default size in bytes
     */
    private final long defaultSize;
    /**
     * Preload flag
     */
    private final boolean preload;
    /**
     * Min free space in bytes
     */
    private final long minFreeSpace;

    /**
     * Max size in bytes
     *
     * @return the max size in bytes
     */
    public long maxSize() {
        return maxSize;
    }

    /**
     * The placement reference ID
     *
     * @return the placement ID or null
     */
    @Nullable
    public String placement() {
        return placement;
    }

    /**
     * The value of the enabled flag
     *
     * @return true if the flag was set
     */
    public boolean enabled() {
        return enabled;
    }

    public long defaultSize() {
        return defaultSize;
    }

    /**
     * The value of the preload flag
     *
     * @return true if preload was requested
     */
    public boolean preload() {
        return preload;
    }

    public long minFreeSpace() {
        return minFreeSpace;
    }

    /**
     * Ad Configuration constructor
     */
    private AdConfig(Builder builder) {
        // Values are copied out of the builder, so later builder calls do not change a config that
        // was already built.
        this.minFreeSpace = builder.minFreeSpace;
        this.defaultSize = builder.defaultSize;
        this.enabled = builder.enabled;
        this.preload = builder.preload;
        this.maxSize = builder.maxSize;
        this.placement = builder.placement;
    }

    /**
     * AdConfig Builder
     */
    public static class Builder {

        /**
         * Defaults in bytes: 51 MB = 53,477,376, 50 MB = 52,428,800, 100 MB = 104,857,600. Setters
         * do not check that these stay ordered or non-negative.
         */
        private long defaultSize = 51 * MEGABYTE;
        private long minFreeSpace = 50 * MEGABYTE;
        private long maxSize = 100 * MEGABYTE;
        private boolean preload;
        private boolean enabled;
        private String placement = null;

        /**
         * Setter for preload flag.
         */
        public Builder preload(){
            // Can only switch preload on; a builder has no call that turns it back off.
            preload = true;
            return this;
        }

        /**
         * Setter for max size in bytes
         */
        public Builder maxSize(long maxSize){
            this.maxSize = maxSize;
            return this;
        }

        /**
         * Setter for min free space in bytes
         */
        public Builder minFreeSpace(long minFreeSpace){
            this.minFreeSpace = minFreeSpace;
            return this;
        }

        /**
         * Setter for default size in bytes
         */
        public Builder defaultSize(long defaultSize){
            this.defaultSize = defaultSize;
            return this;
        }

        /**
         * Setter for placement reference ID.
         */
        public Builder placement(String placement) {
            this.placement = placement;
            return this;
        }

        /**
         * Setter for the enabled flag; records Android ID usage as its negation. Default is false
         */
        public Builder enabled(boolean enabled) {
            this.enabled = enabled;
            // The session event is recorded on every call, at setter time rather than in build(),
            // with USED set to the negation, so enabled(true) records USED=false. Repeated calls
            // record repeated events.
            ralmera_2.methodism().mailcatcher(new com.vungle.warren.model.albigensian_2.tinamou_2().classified(SessionEvent.ANDROID_ID).tsarist(SessionAttribute.USED, !enabled).hormonal());
            return this;
        }

        /**
         * Build the AdConfig object with passed values from AdConfig.Builder.
         */
        public AdConfig build() {
            // Each call returns a new instance, so one builder can produce several configs.
            return new AdConfig(this);
        }
    }
}
