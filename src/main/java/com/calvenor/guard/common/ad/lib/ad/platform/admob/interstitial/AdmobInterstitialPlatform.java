/*
 * Abstract platform that starts AdMob interstitial loads for the placement from hormonal() under
 * the source key from suet(). tinamou hands off to the inner Loader, which does nothing when
 * AdmobInterstitialCache reports the placement as loading or loaded. Otherwise the Loader creates
 * a fresh cache entry, starts the request, tells the state listener set through vidette and
 * reports the load start.
 */
package com.calvenor.guard.common.ad.lib.ad.platform.admob.interstitial;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.calvenor.guard.common.ad.lib.ad.platform.escapee_2;
import com.calvenor.guard.common.ad.lib.ad.report.AdReport;
import com.calvenor.guard.common.ad.lib.listener.tinamou_2;
import com.calvenor.guard.common.ad.lib.listener.AdStateListener;

import java.util.UUID;

public abstract class AdmobInterstitialPlatform extends escapee_2 {

    private AdStateListener adStateListener;

    private Loader loader = new Loader();

    /**
     * Package-private, so only subclasses in this package can be created.
     */
    AdmobInterstitialPlatform() {
    }

    @Override
    public void vidette(AdStateListener adStateListener) {
        this.adStateListener = adStateListener;
    }

    @Override
    public void tinamou(@NonNull Context context, tinamou_2 loadListener, String trigger) {
        loader.load(context, hormonal(), trigger, loadListener);
    }

    private class Loader {

        private void load(@NonNull Context context, String placement, String trigger, @NonNull tinamou_2 loadListener) {
            // A new UUID for each attempt links the cache entry, the reports and the load result.
            String requestId = UUID.randomUUID().toString();
            if (TextUtils.isEmpty(placement) || context == null) {
                return;
            }
            // Skipped loads return without calling loadListener, so callers get no result for
            // them.
            if (AdmobInterstitialCache.isLoading(placement)) {
                StringBuilder builder = new StringBuilder();
                builder.append("admob is loading==");
                builder.append(suet());
                builder.append(" ;;");
                builder.append(placement);
                return;
            }
            if (AdmobInterstitialCache.isLoaded(placement)) {
                StringBuilder builder = new StringBuilder();
                builder.append("admob is loaded==");
                builder.append(suet());
                builder.append(" ;;");
                builder.append(placement);
                return;
            }
            // Replaces any earlier entry, such as a load that has passed its timeout.
            AdmobLoadedAd loadedAd = AdmobInterstitialCache.create(placement, suet(), requestId, sortOrder);
            try {
                loadedAd.load(context, trigger, loadListener);
                if (adStateListener != null) {
                    adStateListener.onLoadStart(context, suet(), hormonal());
                }
                AdReport.reportLoadStart("admob", context, hormonal(), suet(), requestId, trigger);
                StringBuilder builder = new StringBuilder();
                builder.append("admob start load==");
                builder.append(suet());
                builder.append(" ;;");
                builder.append(placement);
            } catch (Throwable t) {
                // Failures are printed and swallowed; the entry stays and counts as loading until
                // LOAD_TIMEOUT_MS passes from its start.
                t.printStackTrace();
            }
        }
    }
}
