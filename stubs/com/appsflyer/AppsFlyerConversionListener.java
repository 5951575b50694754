package com.appsflyer;

import java.util.Map;

/**
 * AppsFlyer's conversion callbacks (stand-in of the SDK's interface).
 */
public interface AppsFlyerConversionListener {
    void onConversionDataSuccess(Map<String, Object> conversionData);

    void onConversionDataFail(String error);

    void onAppOpenAttribution(Map<String, String> attribution);

    void onAttributionFailure(String error);
}
