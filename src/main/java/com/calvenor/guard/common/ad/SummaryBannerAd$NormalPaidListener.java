/*
 * Reports each paid event of the summary normal banner through
 * com.calvenor.guard.common.ad.lib.ad.report.again.tsarist, using the summary normal scene and
 * placement names and "admob". It keeps the activity to resolve the unit id resource, and reads
 * the response info from the static SummaryBannerAd.normalAdView when the event arrives.
 */
package com.calvenor.guard.common.ad;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

import org.jetbrains.annotations.NotNull;

class SummaryBannerAd$NormalPaidListener implements OnPaidEventListener {

        final Activity activity;

        SummaryBannerAd$NormalPaidListener(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onPaidEvent(@NonNull @NotNull AdValue adValue) {
            com.calvenor.guard.common.ad.lib.ad.report.again.tsarist(activity.getBaseContext(), activity.getString(AdUnitIds.summaryBannerUnitId()),
                    "ad_scenes_summary_banner_normal", "banner_adb_summary_normal", "admob", adValue, SummaryBannerAd.normalAdView.getResponseInfo());
        }
    }
