/*
 * One-shot listener that showNormalAd parks in SummaryBannerAd.adListener while the normal banner
 * has not loaded yet. On load it calls showNormalAd again with the saved activity and container,
 * then empties the slot.
 */
package com.calvenor.guard.common.ad;

import android.app.Activity;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;

class SummaryBannerAd$NormalLoadListener extends AdListener {
        final Activity activity;
        final ViewGroup group;

        SummaryBannerAd$NormalLoadListener(Activity activity, ViewGroup group) {
            super();
            this.activity = activity;
            this.group = group;
        }

        @Override
        public void onAdLoaded() {
            super.onAdLoaded();
            SummaryBannerAd.showNormalAd(this.activity, this.group);
            SummaryBannerAd.adListener = null;
        }
    }
