/*
 * Reports each paid event of the summary special banner through
 * com.calvenor.guard.common.ad.lib.ad.report.again.tsarist, using the summary special scene and
 * placement names and "admob". It keeps the activity to turn AdUnitIds.summaryBannerSpecUnitId()
 * into text, and reads the response info from the static SummaryBannerAd.specialAdView when the
 * event arrives.
 */
package com.calvenor.guard.common.ad;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

import org.jetbrains.annotations.NotNull;

class SummaryBannerAd$SpecialPaidListener implements OnPaidEventListener {

        final Activity activity;

        SummaryBannerAd$SpecialPaidListener(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onPaidEvent(@NonNull @NotNull AdValue adValue) {
            com.calvenor.guard.common.ad.lib.ad.report.again.tsarist(activity.getBaseContext(), activity.getString(AdUnitIds.summaryBannerSpecUnitId()),
                    "ad_scenes_summary_banner_special", "banner_adb_summary_special", "admob", adValue, SummaryBannerAd.specialAdView.getResponseInfo());
        }
    }
