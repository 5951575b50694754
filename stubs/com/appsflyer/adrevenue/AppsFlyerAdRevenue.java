// Stand-in for AppsFlyer's ad revenue add-on (com.appsflyer.adrevenue), which is not rebuilt here:
// once initialized, each revenue record is kept in memory, in order, where a test can read it.
package com.appsflyer.adrevenue;

import android.app.Application;

import com.appsflyer.adrevenue.adnetworks.generic.MediationNetwork;

import java.util.ArrayList;
import java.util.Currency;
import java.util.List;
import java.util.Map;

public class AppsFlyerAdRevenue {
    public static final List<Revenue> logged = new ArrayList<>();
    private static AppsFlyerAdRevenue instance;

    private AppsFlyerAdRevenue() {
    }

    public static void initialize(AppsFlyerAdRevenue adRevenue) {
        instance = adRevenue;
    }

    /**
     * The record goes to the in-memory list instead of being sent to AppsFlyer, and it is dropped
     * when initialize has not yet been given an instance.
     */
    public static void logAdRevenue(String monetizationNetwork, MediationNetwork mediationNetwork, Currency currency,
                                    Double revenue, Map<String, String> additionalParameters) {
        if (instance != null) {
            logged.add(new Revenue(monetizationNetwork, mediationNetwork, currency, revenue, additionalParameters));
        }
    }

    public static class Builder {
        public Builder(Application application) {
        }

        public AppsFlyerAdRevenue build() {
            return new AppsFlyerAdRevenue();
        }
    }

    public static class Revenue {
        public final String monetizationNetwork;
        public final MediationNetwork mediationNetwork;
        public final Currency currency;
        public final Double revenue;
        public final Map<String, String> parameters;

        Revenue(String monetizationNetwork, MediationNetwork mediationNetwork, Currency currency, Double revenue,
                Map<String, String> parameters) {
            this.monetizationNetwork = monetizationNetwork;
            this.mediationNetwork = mediationNetwork;
            this.currency = currency;
            this.revenue = revenue;
            this.parameters = parameters;
        }
    }
}
