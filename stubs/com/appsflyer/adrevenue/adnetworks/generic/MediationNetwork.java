// Stand-in for AppsFlyer ad revenue's mediation networks (see AppsFlyerAdRevenue in stubs/).
package com.appsflyer.adrevenue.adnetworks.generic;

public enum MediationNetwork {
    googleadmob
}
