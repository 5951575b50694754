/*
 * Loads an ad into an AdView behind two gates. It returns early unless
 * PrivacyPolicyComp.ablactate() is true, then builds a default AdRequest only when
 * AdWhitelistUtils.again accepts the view's adUnitId.
 */
package spark

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.calvenor.guard.common.ad.lib.escapee_2 as PrivacyPolicyComp
import tapper.escapee_2 as AdWhitelistUtils

class escapee_2 {
    companion object escapee {
    fun escapee(adView: AdView) {
        if (PrivacyPolicyComp.ablactate().not()) {
            return
        }
        if (AdWhitelistUtils.again(adView.adUnitId)) {
            val adRequest = AdRequest.Builder().build()
            adView.loadAd(adRequest)
        }
    }
}
}
