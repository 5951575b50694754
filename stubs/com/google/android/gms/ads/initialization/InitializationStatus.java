// Stand-in for Google Mobile Ads' InitializationStatus (see MobileAds in stubs/).
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
