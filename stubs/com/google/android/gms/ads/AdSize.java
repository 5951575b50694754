// Stand-in for Google Mobile Ads' AdSize (see MobileAds in stubs/). Sizes are in dp; an adaptive
// banner's height is left to the ad (auto height).
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    public static final AdSize SMART_BANNER = new AdSize(-1, true);

    private final int width;
    private final boolean autoHeight;

    private AdSize(int width, boolean autoHeight) {
        this.width = width;
        this.autoHeight = autoHeight;
    }

    public static AdSize getInlineAdaptiveBannerAdSize(int width, int maxHeight) {
        return new AdSize(width, true);
    }

    public static AdSize getCurrentOrientationInlineAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width, true);
    }

    public int getWidth() {
        return width;
    }

    public boolean isAutoHeight() {
        return autoHeight;
    }
}
