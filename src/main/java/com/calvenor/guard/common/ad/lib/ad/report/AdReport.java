/*
 * Each public method reports one funnel step as a single Bundle passed to
 * hormonal_2.reportAdAction, and the class keeps no state between calls. bundle() fills the six
 * keys shared by every step, and each method adds only its own extras. The two load-error reports
 * share reportLoadError, and show and click share reportShowStep, so within each pair the records
 * differ only in ad_action. Results and failures from hormonal_2.reportAdAction are neither
 * checked nor caught here.
 */
package com.calvenor.guard.common.ad.lib.ad.report;

import android.content.Context;
import android.os.Bundle;

/**
 * Funnel of one interstitial request (load, fill, show, click, return, dismiss): each step is
 * logged as an "adaction" record with the install attribution added (hormonal_2.reportAdAction).
 */
public class AdReport {

    /**
     * Key names differ from parameter names: placement is stored under ad_unit_id and trigger
     * under ad_scenes. A later putString with the same key on the returned bundle would overwrite
     * these values.
     */
    private static Bundle bundle(String action, String platform, String placement, String source, String requestId,
                                 String trigger) {
        Bundle bundle = new Bundle();
        bundle.putString("ad_action", action);
        bundle.putString("ad_platform", platform);
        bundle.putString("ad_unit_id", placement);
        bundle.putString("ad_source", source);
        bundle.putString("ad_request_id", requestId);
        bundle.putString("ad_scenes", trigger);
        return bundle;
    }

    public static void reportLoadStart(String platform, Context context, String placement, String source,
                                       String requestId, String trigger) {
        hormonal_2.reportAdAction(context, bundle("load_start", platform, placement, source, requestId, trigger));
    }

    /**
     * loadMillis is stored unchanged as load_time. This class does not compute it, so the caller
     * must supply the elapsed value.
     */
    public static void reportLoadSuccess(String platform, Context context, String placement, String source,
                                         long loadMillis, String requestId, String trigger) {
        Bundle bundle = bundle("load_success", platform, placement, source, requestId, trigger);
        bundle.putLong("load_time", loadMillis);
        hormonal_2.reportAdAction(context, bundle);
    }

    /**
     * No-fill and load-failed records differ only in ad_action. The code is not inspected here, so
     * the caller decides which of the two methods to call.
     */
    public static void reportNoFill(String platform, Context context, String placement, String source,
                                    long loadMillis, String requestId, String trigger, String message, int code) {
        reportLoadError("no_fill", platform, context, placement, source, loadMillis, requestId, trigger, message, code);
    }

    public static void reportLoadFailed(String platform, Context context, String placement, String source,
                                        long loadMillis, String requestId, String trigger, String message, int code) {
        reportLoadError("load_failed", platform, context, placement, source, loadMillis, requestId, trigger, message, code);
    }

    /**
     * This helper takes message before code, while reportShowFailed takes code before message.
     * Check the order when moving arguments between them.
     */
    private static void reportLoadError(String action, String platform, Context context, String placement, String source,
                                        long loadMillis, String requestId, String trigger, String message, int code) {
        Bundle bundle = bundle(action, platform, placement, source, requestId, trigger);
        bundle.putLong("load_time", loadMillis);
        bundle.putString("error_msg", message);
        bundle.putInt("error_code", code);
        hormonal_2.reportAdAction(context, bundle);
    }

    public static void reportShow(String platform, Context context, String placement, String source, String requestId,
                                  String priority, String trigger) {
        reportShowStep("show", platform, context, placement, source, requestId, priority, trigger);
    }

    public static void reportClick(String platform, Context context, String placement, String source, String requestId,
                                   String priority, String trigger) {
        reportShowStep("click", platform, context, placement, source, requestId, priority, trigger);
    }

    /**
     * Priority is carried as a String under ad_priority. Every show-side record carries it, but
     * load records never do.
     */
    private static void reportShowStep(String action, String platform, Context context, String placement, String source,
                                         String requestId, String priority, String trigger) {
        Bundle bundle = bundle(action, platform, placement, source, requestId, trigger);
        bundle.putString("ad_priority", priority);
        hormonal_2.reportAdAction(context, bundle);
    }

    /**
     * The time spent away after the click goes under away_time, next to the usual show fields.
     */
    public static void reportReturnAfterClick(String platform, Context context, String placement, String source,
                                              String requestId, String priority, String trigger, long awayMillis) {
        Bundle bundle = bundle("return_after_click", platform, placement, source, requestId, trigger);
        bundle.putString("ad_priority", priority);
        bundle.putLong("away_time", awayMillis);
        hormonal_2.reportAdAction(context, bundle);
    }

    /**
     * Here the trigger comes after showMillis, unlike the other show-side methods, where the
     * trigger comes before any extra values.
     */
    public static void reportDismiss(String platform, Context context, String placement, String source,
                                     String requestId, String priority, long showMillis, String trigger) {
        Bundle bundle = bundle("dismiss", platform, placement, source, requestId, trigger);
        bundle.putString("ad_priority", priority);
        bundle.putLong("show_time", showMillis);
        hormonal_2.reportAdAction(context, bundle);
    }

    /**
     * Error fields use the same keys as load errors, error_msg and error_code, so the two are told
     * apart only by ad_action.
     */
    public static void reportShowFailed(String platform, Context context, String placement, String source,
                                        String requestId, String priority, String trigger, int code, String message) {
        Bundle bundle = bundle("show_failed", platform, placement, source, requestId, trigger);
        bundle.putString("ad_priority", priority);
        bundle.putString("error_msg", message);
        bundle.putInt("error_code", code);
        hormonal_2.reportAdAction(context, bundle);
    }
}
