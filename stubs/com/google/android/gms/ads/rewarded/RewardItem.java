// Stand-in for Google Mobile Ads' RewardItem (see MobileAds in stubs/).
package com.google.android.gms.ads.rewarded;

public class RewardItem {
}
