package com.calvenor.guard.common.ad;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Listener that loadAds puts on SummaryBannerAd.specialAdView. On a successful load it sets the
 * view's tag to true, the loaded flag that destroyAds reads. It forwards load, failure, click,
 * impression and open events to the static SummaryBannerAd.adListener whenever that slot is set.
 */
class SummaryBannerAd$SpecialListener extends AdListener {
        SummaryBannerAd$SpecialListener() {
        }

        @Override
        public void onAdLoaded() {
            super.onAdLoaded();
            (new StringBuilder()).append("admob summary special banner loaded successful ==").append(SummaryBannerAd.specialAdView.getAdUnitId());
            SummaryBannerAd.specialAdView.setTag(true);
            if (SummaryBannerAd.adListener != null) {
                // This is the same slot the normal banner's listener forwards to, so a listener
                // parked by showNormalAd is also called when the special banner loads.
                SummaryBannerAd.adListener.onAdLoaded();
            }

        }

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            super.onAdFailedToLoad(loadAdError);
            (new StringBuilder()).append("admob summary special banner loaded onAdFailedToLoad ==").append(SummaryBannerAd.specialAdView.getAdUnitId()).append("=").append(loadAdError.getCode()).append(";=").append(loadAdError.getMessage());
            if (SummaryBannerAd.adListener != null) {
                // A failure leaves both the tag and the slot as they were, so the view stays
                // unloaded and a parked listener keeps waiting for the next load.
                SummaryBannerAd.adListener.onAdFailedToLoad(loadAdError);
            }

        }

        @Override
        public void onAdClicked() {
            super.onAdClicked();
            if (SummaryBannerAd.adListener != null) {
                SummaryBannerAd.adListener.onAdClicked();
            }

        }

        @Override
        public void onAdImpression() {
            super.onAdImpression();
            if (SummaryBannerAd.adListener != null) {
                SummaryBannerAd.adListener.onAdImpression();
            }

        }

        @Override
        public void onAdOpened() {
            super.onAdOpened();
            if (SummaryBannerAd.adListener != null) {
                SummaryBannerAd.adListener.onAdOpened();
            }

        }
    }
