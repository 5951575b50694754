package com.calvenor.guard.common.ad.lib.ad.report;

/**
 * AdMob's load error codes that the reports tell apart.
 */
public enum AdReportCodes {
    noFill(3);

    private final int code;

    AdReportCodes(int code) {
        this.code = code;
    }

    public int code() {
        return code;
    }
}
