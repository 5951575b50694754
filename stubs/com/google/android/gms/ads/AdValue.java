// Stand-in for Google Mobile Ads' AdValue (see MobileAds in stubs/): each shown ad reports 0.01 USD,
// estimated.
package com.google.android.gms.ads;

public class AdValue {
    static final AdValue SHOWN = new AdValue(1, 10000L);

    private final int precisionType;
    private final long valueMicros;

    private AdValue(int precisionType, long valueMicros) {
        this.precisionType = precisionType;
        this.valueMicros = valueMicros;
    }

    public int getPrecisionType() {
        return precisionType;
    }

    public long getValueMicros() {
        return valueMicros;
    }
}
