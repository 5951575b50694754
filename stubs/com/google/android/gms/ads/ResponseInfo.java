// Stand-in for Google Mobile Ads' ResponseInfo (see MobileAds in stubs/): no mediation here.
package com.google.android.gms.ads;

public class ResponseInfo {
    public String getMediationAdapterClassName() {
        return "com.google.ads.mediation.admob.AdMobAdapter";
    }
}
