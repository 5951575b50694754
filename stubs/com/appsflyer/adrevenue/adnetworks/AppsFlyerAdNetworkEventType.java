// Stand-in for AppsFlyer ad revenue's event types (see AppsFlyerAdRevenue in stubs/).
package com.appsflyer.adrevenue.adnetworks;

public enum AppsFlyerAdNetworkEventType {
    INTERSTITIAL, BANNER, NATIVE, REWARDED
}
