/*
 * Maps each banner placement (summary, home, and their spec variants) to an Android string
 * resource id that holds its ad unit id, which callers turn into text with getString. Each method
 * returns the shared test banner id while coryphee.escapee_2.escapee is true, and the placement's
 * own resource otherwise.
 */
package com.calvenor.guard.common.ad;

import com.calvenor.guard.common.R;

public class AdUnitIds {
    /**
     * The result is an R.string resource id, not the unit id text; HomeBannerAdView and
     * SummaryBannerAd pass it to getString before handing it to an AdView.
     */
    public static int summaryBannerUnitId() {
        if (coryphee.escapee_2.escapee) {
            return R.string.banner_ad_unit_id_test;
        } else {
            return com.calvenor.guard.common.ad.lib.config.escapee_2.hormonal().ablactate() ? R.string.summary_banner_ad_unit_id :
                    R.string.summary_banner_ad_unit_id;
        }
    }

    public static int homeBannerUnitId() {
        if (coryphee.escapee_2.escapee) {
            return R.string.banner_ad_unit_id_test;
        } else {
            return com.calvenor.guard.common.ad.lib.config.escapee_2.hormonal().ablactate() ? R.string.home_banner_ad_unit_id :
                    R.string.home_banner_ad_unit_id;
        }
    }

    public static int homeBannerSpecUnitId() {
        if (coryphee.escapee_2.escapee) {
            return R.string.banner_ad_unit_id_test;
        } else {
            return com.calvenor.guard.common.ad.lib.config.escapee_2.hormonal().ablactate() ? R.string.home_banner_spec_ad_unit_id :
                    R.string.home_banner_spec_ad_unit_id;
        }
    }

    public static int summaryBannerSpecUnitId() {
        if (coryphee.escapee_2.escapee) {
            return R.string.banner_ad_unit_id_test;
        } else {
            return com.calvenor.guard.common.ad.lib.config.escapee_2.hormonal().ablactate() ? R.string.summary_banner_spec_ad_unit_id :
                    R.string.summary_banner_spec_ad_unit_id;
        }
    }

}
