/*
 * Custom FrameLayout that hosts a home-screen banner in one of two child containers: a special
 * banner while beldetor.again.tinamou() is true, and a normal one otherwise. After the first
 * global layout it sizes the banner from the parent's measured size and calls
 * checkVpnStateToLoadBanner. That method builds the matching AdView, then either shows it if it
 * has already loaded or arms a one-shot listener and starts a load. Each AdView's Boolean tag is
 * its loaded flag: its internal listener sets it, and the show, load and destroy paths read it.
 * Paid events and clicks go to HomeBannerTracker.
 */
package com.calvenor.guard.common.ad;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.calvenor.guard.common.R;

import org.jetbrains.annotations.NotNull;

public class HomeBannerAdView extends FrameLayout {
    /**
     * Lazily built banners, one per state, reused across calls; the tag reads true only after a
     * successful load.
     */
    private AdView mNormalAdView;
    private AdView mSpecialAdView;
    /**
     * Latest result of getInlineAdSizeWithLimitHeight; it is null when the parent has no height
     * yet.
     */
    private AdSize mAdSize;
    /**
     * One-shot callbacks armed by registerNormalAdListener and registerSpecialAdListener; the
     * internal load listener calls one once and then nulls it.
     */
    private AdListener mNormalAdListener;
    private AdListener mSpecialAdListener;
    /**
     * Child containers found in initView; after showAdWithConnect only the one for the current
     * state is visible.
     */
    private ViewGroup mNormalAdBannerContainer;
    private ViewGroup mSpecialAdBannerContainer;

    public HomeBannerAdView(Context context) {
        this(context, null);
    }

    public HomeBannerAdView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Only this constructor does the setup; the others reach initView by chaining to it.
     */
    public HomeBannerAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * defStyleRes is ignored here; the three-argument constructor is used.
     */
    public HomeBannerAdView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        this(context, attrs, defStyleAttr);
    }

    private void initView(Context context) {
        // Inflating with this view as root attaches the layout's children here, so the
        // findViewById calls below can find the two containers.
        LayoutInflater.from(context).inflate(R.layout.home_ad_banner_container, this);
        mNormalAdBannerContainer = findViewById(R.id.fl_ad_banner_normal_container);
        mSpecialAdBannerContainer = findViewById(R.id.fl_ad_banner_special_container);
        try {
            // The parent's size is 0 until layout, so sizing and loading wait for the first global
            // layout.
            getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener is removed first, so the work runs once even if later layouts
                    // happen or the code below throws.
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    try {
                        // getContext() must be an Activity; otherwise the cast throws, the catch
                        // below prints the error, and no banner is set up.
                        mAdSize = getInlineAdSizeWithLimitHeight((Activity) getContext());
                        checkVpnStateToLoadBanner((Activity) getContext());
                        (new StringBuilder()).append("admob home banner reset adSize width==").append(mAdSize.getWidth()).append(";;isAutoHeight=").append(mAdSize.isAutoHeight());
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Pauses both banners and hides the whole view; showAdWithConnect sets it VISIBLE again.
     */
    public void pauseAdView() {
        if (mSpecialAdView != null) {
            mSpecialAdView.pause();
        }
        if (mNormalAdView != null) {
            mNormalAdView.pause();
        }
        setVisibility(GONE);
    }

    /**
     * Destroys and drops only banners not yet loaded (tag false); a loaded banner is kept for the
     * next show. Both containers are hidden either way. The tag cast relies on every non-null view
     * having had its tag set at creation, as initNormalView and initSpecialView do.
     */
    public void destroyAdView() {
        if (mSpecialAdView != null && !(boolean) mSpecialAdView.getTag()) {
            mSpecialAdView.destroy();
            mSpecialAdView = null;
        }
        if (mNormalAdView != null && !(boolean) mNormalAdView.getTag()) {
            mNormalAdView.destroy();
            mNormalAdView = null;
        }
        mNormalAdBannerContainer.setVisibility(GONE);
        mSpecialAdBannerContainer.setVisibility(GONE);
    }

    /**
     * Converts the parent's pixel size to dp using the screen density, then asks for an inline
     * adaptive banner capped at 90% of the parent's height. Example: a 1080×400 px parent at
     * density 2.5 is 432×160 dp, giving a 432 dp wide banner capped at 144 dp. Returns null when
     * there is no parent or its height truncates to 0 dp, and SMART_BANNER when
     * spark.again.tsarist() is true.
     */
    private AdSize getInlineAdSizeWithLimitHeight(@NonNull Activity activity) {
        int heightValue = 0;
        int widthDp = 0;
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        // Despite its name, this holds the density (pixels per dp), which is the divisor for both
        // sizes below.
        float widthPixels = outMetrics.density;
        View adContainer = (View) getParent();
        if (adContainer != null) {
            heightValue = adContainer.getHeight();
            widthDp = adContainer.getWidth();
        }
        // The int casts truncate, so a parent under 1 dp high counts as 0 and yields null.
        heightValue = (int) (heightValue / widthPixels);
        widthDp = (int) (widthDp / widthPixels);
        (new StringBuilder()).append("admob home getInlineAdSizeWithLimitHeight adsize height==").append(heightValue);
        if (heightValue > 0) {
            if (spark.again.tsarist()) {
                return AdSize.SMART_BANNER;
            } else {
                return AdSize.getInlineAdaptiveBannerAdSize(widthDp, (int) (heightValue * 0.9));
            }
        }
        return null;
    }

    /**
     * Builds the special banner only once. It returns early without a view when no size is
     * available, so checkVpnStateToLoadBanner may then see null.
     */
    private void initSpecialView(Activity activity) {
        mAdSize = getInlineAdSizeWithLimitHeight(activity);
        if (mAdSize == null) {
            return;
        }
        if (mSpecialAdView == null) {
            mAdSize = getInlineAdSizeWithLimitHeight(activity);
            mSpecialAdView = new AdView(activity);
            // A tag of false marks the view as not yet loaded.
            mSpecialAdView.setTag(false);
            mSpecialAdView.setAdUnitId(activity.getResources().getString(AdUnitIds.homeBannerSpecUnitId()));
            mSpecialAdView.setAdSize(mAdSize);
            mSpecialAdView.setOnPaidEventListener(new OnPaidEventListener() {
                @Override
                public void onPaidEvent(@NonNull @NotNull AdValue adValue) {
                    // Reports using the special placement's resource id and the response info read
                    // at event time.
                    HomeBannerTracker.reportHomeSpecialPaid(getContext().getApplicationContext(), AdUnitIds.homeBannerSpecUnitId(),
                            adValue, mSpecialAdView.getResponseInfo());
                    (new StringBuilder()).append("admob home special banner onPaidEvent ==").append(mSpecialAdView.getAdUnitId()).append(";;adValue =").append(adValue.getValueMicros());
                }
            });
            mSpecialAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    (new StringBuilder()).append("admob home special banner loaded successful ==").append(mSpecialAdView.getAdUnitId());
                    // Marks the view loaded, so checkVpnStateToLoadBanner shows it directly and
                    // destroyAdView keeps it.
                    mSpecialAdView.setTag(true);
                    // Forwards once to the listener armed by registerSpecialAdListener, then drops
                    // it, so a later reload does not show the banner through it again.
                    if (mSpecialAdListener != null) {
                        mSpecialAdListener.onAdLoaded();
                        mSpecialAdListener = null;
                    }
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                    (new StringBuilder()).append("admob home special banner onAdImpression ==").append(mSpecialAdView.getAdUnitId());
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                    (new StringBuilder()).append("admob home special banner onAdOpened ==").append(mSpecialAdView.getAdUnitId());
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    HomeBannerTracker.onHomeSpecialClicked(getContext().getApplicationContext(), AdUnitIds.homeBannerSpecUnitId());
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    (new StringBuilder()).append("home spec banner load onAdFailedToLoad ==").append(mSpecialAdView.getAdUnitId()).append("=")
                            .append(loadAdError.getCode()).append(";=").append(loadAdError.getMessage());
                    // A failure resets the flag, so the next checkVpnStateToLoadBanner starts a
                    // new load.
                    mSpecialAdView.setTag(false);
                }
            });
        }
    }

    /**
     * Works like initSpecialView for the normal banner, but builds the view with the activity's
     * base context.
     */
    private void initNormalView(Activity activity) {
        mAdSize = getInlineAdSizeWithLimitHeight(activity);
        if (mAdSize == null) {
            return;
        }
        if (mNormalAdView == null) {
            mNormalAdView = new AdView(activity.getBaseContext());
            mNormalAdView.setTag(false);
            mNormalAdView.setAdUnitId(activity.getString(AdUnitIds.homeBannerUnitId()));
            mNormalAdView.setAdSize(mAdSize);
            mNormalAdView.setOnPaidEventListener(new OnPaidEventListener() {
                @Override
                public void onPaidEvent(@NonNull @NotNull AdValue adValue) {
                    HomeBannerTracker.reportHomeNormalPaid(getContext().getApplicationContext(), AdUnitIds.homeBannerUnitId(),
                            adValue, mNormalAdView.getResponseInfo());
                }
            });
            mNormalAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    mNormalAdView.setTag(true);
                    (new StringBuilder()).append("home normal banner loaded successful ==")
                            .append(mNormalAdView.getAdUnitId()).append(";;adsize height ==").append(mAdSize.isAutoHeight());
                    if (mNormalAdListener != null) {
                        mNormalAdListener.onAdLoaded();
                        mNormalAdListener = null;
                    }
                }

                // The tag is left as it was, so a view that loaded earlier stays marked as loaded.
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    (new StringBuilder()).append("admob home special banner loaded onAdFailedToLoad ==").append(mNormalAdView.getAdUnitId())
                            .append("=").append(loadAdError.getCode()).append(";=").append(loadAdError.getMessage());
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    HomeBannerTracker.onHomeNormalClicked(getContext().getApplicationContext(), AdUnitIds.homeBannerUnitId());
                }
            });
        }
    }

    /**
     * Loads the banner for the VPN state, the special one while connected, else the normal one, and
     * shows it once loaded.
     */
    public void checkVpnStateToLoadBanner(Activity activity) {
        // The state is read once here, so the view choice, the listener and the load all use the
        // same value; showAdWithConnect reads it again when the load ends.
        boolean connected = beldetor.again.tinamou();
        if (connected) {
            initSpecialView(activity);
        } else {
            initNormalView(activity);
        }
        AdView adView = connected ? mSpecialAdView : mNormalAdView;
        // If the banner has already loaded, it is shown at once instead of being loaded again.
        if (adView != null && (boolean) adView.getTag()) {
            showAdWithConnect();
            return;
        }
        // The listener is armed before loadBanner, so a load that finishes shows the banner. It is
        // armed even when adView is null; in that case loadBanner simply returns.
        if (connected) {
            registerSpecialAdListener();
        } else {
            registerNormalAdListener();
        }
        loadBanner(adView, connected ? "home special banner" : "home normal banner");
    }

    private void loadBanner(AdView adView, String tag) {
        // While spark.again.tsarist() is true, no load is made here.
        if (spark.again.tsarist()) {
            return;
        }
        if (adView == null) {
            return;
        }
        // A second request is skipped while one is in flight; the armed listener still fires when
        // that load ends.
        if (adView.isLoading()) {
            (new StringBuilder()).append(tag).append(" is loading");
            return;
        }
        if ((boolean) adView.getTag()) {
            (new StringBuilder()).append(tag).append(" is loaded");
        } else {
            (new StringBuilder()).append(tag).append(" start load with id==").append(adView.getAdUnitId());
            // The load through spark.escapee_2.escapee.escapee runs only when
            // tapper.escapee_2.again accepts the unit id.
            if (tapper.escapee_2.again(adView.getAdUnitId())) {
                spark.escapee_2.escapee.escapee(adView);
            }
        }
    }

    /**
     * Shows the loaded banner of the VPN state in its container and hides the other container.
     */
    public void showAdWithConnect() {
        // The state is read again here. If it changed since the load began, the other banner is
        // chosen, and the method returns unless that banner has loaded too.
        boolean connected = beldetor.again.tinamou();
        AdView adView = connected ? mSpecialAdView : mNormalAdView;
        ViewGroup container = connected ? mSpecialAdBannerContainer : mNormalAdBannerContainer;
        if (adView == null || !(boolean) adView.getTag()) {
            return;
        }
        // Moves the AdView into its container, replacing anything that was there.
        SummaryBannerAd.attach(adView, container);
        (connected ? mNormalAdBannerContainer : mSpecialAdBannerContainer).setVisibility(GONE);
        container.setVisibility(VISIBLE);
        setVisibility(VISIBLE);
    }

    private void registerNormalAdListener() {
        // Each call replaces any earlier listener; after one onAdLoaded it clears itself.
        mNormalAdListener = new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                showAdWithConnect();
                mNormalAdListener = null;
            }
        };
    }

    private void registerSpecialAdListener() {
        mSpecialAdListener = new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                showAdWithConnect();
                mSpecialAdListener = null;
            }
        };
    }
}
