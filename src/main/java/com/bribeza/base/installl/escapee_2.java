/*
 * revulse starts the Play install referrer connection and AppsFlyer, and each callback fills
 * gpInstallInfo or afInfo before calling deliverInstallInfo. deliverInstallInfo chooses a bean,
 * stores it through suet_2 when no stored bean has an info source, reports it and notifies
 * listeners after a delay. gpState and appsFlyerState coordinate the two sources: for non-organic
 * AppsFlyer data, whichever callback finishes second delivers. A Play referrer containing "yoadx",
 * organic AppsFlyer data and AppsFlyer failures deliver at once. The predicate methods read the
 * utm source from the stored bean first and from the saved Play utm source second, both memoized
 * in static fields.
 */
package com.bribeza.base.installl;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.google.gson.Gson;
import com.bribeza.base.installl.bean.ForYoadxInstallInfoBean;
import com.bribeza.base.installl.bean.InstallInfoBean;
import com.bribeza.base.installl.bean.InstallParamsRequest;
import com.bribeza.base.report.again;
import com.bribeza.cache.storage.suet_2;
import com.bribeza.networklibrary.common.util.carnival_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Collects install attribution from the Play install referrer and from AppsFlyer conversion data,
 * picks one InstallInfoBean and passes it to registered tinamou_2 (InstallCallback) listeners. All state is
 * static, so a process holds one attribution result.
 */
public class escapee_2 {

    public static final String INSTALL_REFERRER_TAG = "InstallReferrer";
    /**
     * Empty until the Play referrer callback gets a response, then copied onto each bean built
     * afterwards, so a bean built earlier carries the empty string.
     */
    private static String gpReferrerUrl = "";
    private static InstallInfoBean gpInstallInfo;
    /**
     * Play side: STATE_FAILED once the referrer callback has finished without delivering, or the
     * service failed or disconnected; STATE_SUCCESS once it delivered itself; STATE_IDLE until
     * either happens. The non-organic AppsFlyer path delivers only when this is STATE_FAILED.
     */
    private static int gpState;
    /**
     * AppsFlyer side: every conversion or attribution callback sets STATE_FAILED on entry, which
     * the Play callback reads as "AppsFlyer has answered". Only the non-organic path later moves
     * it to STATE_SUCCESS after delivering.
     */
    private static int appsFlyerState;
    /**
     * Set only for non-organic conversion data and reset to null for organic data, so
     * deliverInstallInfo then falls back to gpInstallInfo.
     */
    private static InstallInfoBean afInfo;
    private static InstallInfoBean cachedInfo;
    private static final int STATE_IDLE = 0;
    private static final int STATE_SUCCESS = 1;
    private static final int STATE_FAILED = 2;
    /**
     * Shared table filled by parseReferrer and read by inferSource and getReferrerParam. Nothing
     * in this class removes entries, so keys from an earlier parse stay visible to later ones.
     */
    private static final Map<String, String> referrerParams = new HashMap<>();
    /**
     * When true, overrideReferrer replaces the Play referrer string and afConversionData replaces
     * the AppsFlyer map. afConversionData is split at ", " and then at "=", e.g.
     * "af_status=Non-organic, media_source=x" gives two entries.
     */
    public static boolean useOverride;
    public static String overrideReferrer = "";
    public static String afConversionData = "";
    /**
     * Memo of the Play utm source; an empty value counts as not cached, so vidette reads it again
     * on each call.
     */
    private static String cachedUtmSource;
    /**
     * Labels returned by inferSource when a referrer has neither utm_source nor pid.
     */
    private static String googleAdsSource = "Google Ads ACI";
    private static String facebookSource = "Facebook";
    private static String tikTokSource = "TikTok";
    private static String unknownSource = "Af value null";

    private static class ReferrerKeys {
        public static final String KEY_CNL = "cnl";
        public static final String KEY_PID = "pid";
        public static final String KEY_INFO_SOURCE = "info_source";
        public static final String KEY_CPI_COST = "cpi_cost";
        public static final String KEY_UTM_MEDIUM = "utm_medium";
        public static final String KEY_UTM_CAMPAIGN = "utm_campaign";
        public static final String KEY_UTM_SOURCE = "utm_source";
        public static final String KEY_UTM_CONTENT = "utm_content";
        public static final String KEY_GAID = "gaid";

    }

    /**
     * Reloads through tremble whenever the memo is null or has an empty utm source, so until a
     * bean with a utm source is stored, every call reloads. May return null.
     */
    public static InstallInfoBean albigensian() {
        if (cachedInfo == null || TextUtils.isEmpty(cachedInfo.getUtmSource())) {
            cachedInfo = tremble();
        }
        return cachedInfo;
    }

    /**
     * Falls back to the saved Play utm source only when no bean exists; a stored bean with an
     * empty utm source yields that empty value. albigensian is called twice, and either call may
     * reload.
     */
    public static String vitruvian() {
        if (albigensian() == null) {
            return vidette();
        }
        return albigensian().getUtmSource();
    }

    public static InstallInfoBean tremble() {
        // Reads the bean under "file_key_install_info", passing null as the default.
        return suet_2.revulse("file_key_install_info", null, InstallInfoBean.class);
    }

    public static String vidette() {
        // Only a non-empty memo short-circuits; otherwise the value is read with "" as default and
        // memoized.
        if (!TextUtils.isEmpty(cachedUtmSource)) {
            return cachedUtmSource;
        }

        cachedUtmSource = suet_2.vitruvian("file_key_install_gp_referrer_utm_source", "");
        return cachedUtmSource;
    }

    /**
     * Keeps the memo and the stored copy in step, so vidette sees the new value without a reload.
     */
    public static void saveGpUtmSource(String utmSource) {
        cachedUtmSource = utmSource;
        suet_2.mailcatcher("file_key_install_gp_referrer_utm_source", utmSource);
    }

    /**
     * Created on first registration; a plain ArrayList without locking. Notifiers iterate a copy
     * of it.
     */
    private static List<tinamou_2> notesRef;

    /**
     * Duplicates are kept, so a listener added twice is notified twice and needs two removeNote
     * calls, since List.remove drops only the first match.
     */
    public static void elastohydrodynamic(tinamou_2 note) {
        if (notesRef == null) {
            notesRef = new ArrayList<>();
        }
        notesRef.add(note);
    }

    public static void removeNote(tinamou_2 note) {
        if (null == notesRef || notesRef.size() == 0) {
            return;
        }
        notesRef.remove(note);
    }


    /**
     * Updates the memo and stores the bean. deliverInstallInfo calls this only when no stored bean
     * has an info source, so the first such result persists.
     */
    public static void unsuccessful(InstallInfoBean installInfoBean) {
        cachedInfo = installInfoBean;
        suet_2.sterile("file_key_install_info", installInfoBean, true);
    }

    /**
     * Guards revulse against re-entry. It is cleared by deliverInstallInfo and by the stored-bean
     * checks at the end of revulse, after which revulse can run again.
     */
    private static boolean started;

    /**
     * Resolves the last utm source (stored bean first, then the saved Play value) and passes it to
     * methodism; with no utm source at all it returns true.
     */
    public static boolean mailcatcher() {
        String lastUtm = "";
        if (albigensian() != null && !TextUtils.isEmpty(albigensian().getUtmSource())) {
            lastUtm = albigensian().getUtmSource();
        }

        if (TextUtils.isEmpty(lastUtm)) {
            if (TextUtils.isEmpty(cachedUtmSource)) {
                cachedUtmSource = vidette();
            }
            lastUtm = cachedUtmSource;
        }

        if (TextUtils.isEmpty(lastUtm)) {
            return true;
        }

        return com.bribeza.base.auth.tsarist_2.escapee.methodism(lastUtm);
    }

    /**
     * Same resolution as mailcatcher, but the answer comes from carnival; also true when there is
     * no utm source.
     */
    public static boolean downsman() {
        String lastUtm = "";
        if (albigensian() != null && !TextUtils.isEmpty(albigensian().getUtmSource())) {
            lastUtm = albigensian().getUtmSource();
        }

        if (TextUtils.isEmpty(lastUtm)) {
            lastUtm = vidette();
        }

        if (TextUtils.isEmpty(lastUtm)) {
            return true;
        }

        return com.bribeza.base.auth.tsarist_2.escapee.carnival(lastUtm);
    }

    /**
     * Case-insensitive check for "yoadx", lowercasing with the default locale: "YoAdx_Net" gives
     * true, and no utm source gives false.
     */
    public static boolean councilwoman() {
        String lastUtm = "";
        if (albigensian() != null && !TextUtils.isEmpty(albigensian().getUtmSource())) {
            lastUtm = albigensian().getUtmSource();
        }

        if (TextUtils.isEmpty(lastUtm)) {
            lastUtm = vidette();
        }

        if (TextUtils.isEmpty(lastUtm)) {
            return false;
        }

        if (lastUtm.toLowerCase(Locale.getDefault()).contains("yoadx")) {
            return true;
        }

        return false;
    }

    /**
     * Unlike the three methods above, an empty utm source gets no special case: if neither the
     * stored bean nor the saved Play value has one, hormonal receives that empty or null value.
     */
    public static boolean sterile() {
        if (albigensian() != null && !TextUtils.isEmpty(albigensian().getUtmSource())) {
            return com.bribeza.base.auth.tsarist_2.escapee.hormonal(albigensian().getUtmSource());
        }

        if (TextUtils.isEmpty(cachedUtmSource)) {
            cachedUtmSource = vidette();
        }
        return com.bribeza.base.auth.tsarist_2.escapee.hormonal(cachedUtmSource);
    }

    /**
     * Starts both sources; their callbacks arrive later and meet in deliverInstallInfo. devKey
     * goes to AppsFlyerLib.init. again.hormonal runs once for each start that passes the guard.
     */
    @WorkerThread
    public static void revulse(final Context appContext, String devKey) {
        if (started) {
            return;
        }
        started = true;
        again.hormonal();

        try {
            final InstallReferrerClient referrerClient = InstallReferrerClient
                    .newBuilder(appContext)
                    .build();
            // The listener reads the referrer once setup finishes, and closes the connection after
            // every response code.
            referrerClient.startConnection(new InstallReferrerStateListener() {
                @Override
                public void onInstallReferrerSetupFinished(int responseCode) {
                    String referrerUrl = "";
                    switch (responseCode) {
                        case InstallReferrerClient.InstallReferrerResponse.OK:
                            // Stays null if getInstallReferrer throws. referrerUrl then stays
                            // empty, and parseReferrer returns a bean with no fields set, which
                            // still gets the gp source and URL below.
                            ReferrerDetails response = null;
                            try {
                                response = referrerClient.getInstallReferrer();
                            } catch (Throwable e) {
                                gpState = STATE_FAILED;
                                e.printStackTrace();
                            }
                            if (response != null) {
                                // The appended info_source=gp pair lets parseReferrer read the
                                // source from the URL; the suffix is not added to
                                // overrideReferrer.
                                referrerUrl = response.getInstallReferrer() + "&info_source=gp";
                                if (useOverride) {
                                    referrerUrl = overrideReferrer;
                                }

                                // Gets the suffix once more on top of referrerUrl: "utm_source=x"
                                // gives "utm_source=x&info_source=gp&info_source=gp".
                                gpReferrerUrl = referrerUrl + "&info_source=gp";
                            }
                            gpInstallInfo = parseReferrer(referrerUrl);
                            gpInstallInfo.setGpReferrerUrl(gpReferrerUrl);
                            // Replaces any info_source found by parseReferrer, so beans from this
                            // path report "gp".
                            gpInstallInfo.setInfoSource("gp");
                            // A non-empty utm source is saved and listeners get again() right
                            // away, ahead of the final delivery.
                            if (!TextUtils.isEmpty(gpInstallInfo.getUtmSource())) {
                                saveGpUtmSource(gpInstallInfo.getUtmSource());
                                notifyRefresh();
                            }
                            gpState = STATE_FAILED;

                            // Delivers now when the referrer contains "yoadx" (case-sensitive) or
                            // AppsFlyer has already answered. Otherwise Play is marked finished
                            // and the non-organic AppsFlyer callback delivers.
                            if (!isYoadxReferrer(referrerUrl) && appsFlyerState != STATE_FAILED) {
                                gpState = STATE_FAILED;
                            } else {
                                gpState = STATE_SUCCESS;
                                deliverInstallInfo(appContext);
                            }

                            break;
                        case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                            gpState = STATE_FAILED;
                            // API not available on the current Play Store app.
                            break;
                        case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
                            gpState = STATE_FAILED;
                            // Connection couldn't be established.
                            break;
                    }

                    // Runs for every response code. Codes such as DEVELOPER_ERROR match no case
                    // and leave gpState unchanged. Errors while closing are only printed.
                    try {
                        referrerClient.endConnection();
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                }

                @Override
                public void onInstallReferrerServiceDisconnected() {
                    // Marks Play as finished so a non-organic AppsFlyer result can still be
                    // delivered.
                    gpState = STATE_FAILED;
                }
            });

            AppsFlyerLib appsFlyer = AppsFlyerLib.getInstance();
            appsFlyer.setDebugLog(true);
            appsFlyer.init(devKey, new AppsFlyerConversionListener() {
                @Override
                public void onConversionDataSuccess(Map<String, Object> conversionData) {
                    // Set first so a Play callback arriving afterwards delivers on its own. A null
                    // map delivers whatever beans already exist.
                    appsFlyerState = STATE_FAILED;
                    if (conversionData == null) {
                        deliverInstallInfo(appContext);
                        return;
                    }

                    if (useOverride) {
                        conversionData.clear();
                        String[] datas = afConversionData.split(", ");
                        for (String data : datas) {
                            String[] ds = data.split("=");
                            conversionData.put(ds[0], ds[1]);
                        }
                    }
                    // A missing af_status counts as empty and goes to the organic branch; only the
                    // exact string "Non-organic" selects the mapping branch.
                    String afStatus = (conversionData.get("af_status") == null) ? "" : (String) conversionData.get("af_status");
                    if (afStatus.equals("Non-organic")) {
                        // The first uft mapper whose tinamou accepts the map builds afInfo.
                        // uft.again.escapee is the fallback and also receives the memoized Play
                        // utm source.
                        if (uft.tsarist_2.tinamou(conversionData)) {
                            afInfo = uft.tsarist_2.escapee(conversionData);
                        } else if (uft.escapee_2.tinamou(conversionData)) {
                            afInfo = uft.escapee_2.escapee(conversionData);
                        } else if (uft.tinamou_2.tinamou(conversionData)) {
                            afInfo = uft.tinamou_2.escapee(conversionData);
                        } else {
                            afInfo = uft.again.escapee(conversionData, cachedUtmSource);
                        }
                        afInfo.setGpReferrerUrl(gpReferrerUrl);

                        // Delivers only if the Play callback already finished without delivering.
                        // Otherwise the Play callback delivers when it arrives, because
                        // appsFlyerState was set above.
                        if (gpState == STATE_FAILED) {
                            appsFlyerState = STATE_SUCCESS;
                            deliverInstallInfo(appContext);
                        }
                    } else {
                        // Organic data is folded into gpInstallInfo instead, an empty one if
                        // the Play callback has not run yet.
                        afInfo = null;

                        // Flattens the map into key=value& pairs: {af_status=Organic} gives
                        // "af_status=Organic&". The order follows the map's iteration order.
                        StringBuilder afReferrer = new StringBuilder();
                        for (Map.Entry<String, Object> entry : conversionData.entrySet()) {
                            afReferrer.append(entry.getKey()).append("=").append(entry.getValue()).append("&");
                        }
                        String params = afReferrer.toString();
                        ensureGpInstallInfo();
                        // The af_status value, e.g. "Organic", becomes the utm source only when
                        // the Play referrer supplied none.
                        if (TextUtils.isEmpty(gpInstallInfo.getUtmSource())) {
                            String utmSource = (String) conversionData.get("af_status");
                            gpInstallInfo.setUtmSource(utmSource);
                        }
                        // "gp" becomes "gp_af"; an empty bean from ensureGpInstallInfo gets "_af".
                        String infoSource = gpInstallInfo.getInfoSource() + "_af";
                        gpInstallInfo.setInfoSource(infoSource);
                        gpInstallInfo.setAfReferrer(params);

                        gpInstallInfo.setGpReferrerUrl(gpReferrerUrl);
                        // Organic data delivers regardless of gpState.
                        deliverInstallInfo(appContext);
                    }
                }

                @Override
                public void onConversionDataFail(String s) {
                    appsFlyerState = STATE_FAILED;
                    new StringBuilder().append("error getting conversion data: ").append(s);
                    // Delivers the beans that already exist, without a new AppsFlyer bean.
                    deliverInstallInfo(appContext);
                }

                @Override
                public void onAppOpenAttribution(Map<String, String> map) {
                    // Only marks AppsFlyer as answered; nothing is delivered.
                    appsFlyerState = STATE_FAILED;
                }

                @Override
                public void onAttributionFailure(String s) {
                    appsFlyerState = STATE_FAILED;
                    new StringBuilder().append("error onAttributionFailure : ").append(s);
                    // Stores the failure message as the AppsFlyer referrer on the Play bean,
                    // creating an empty one if needed, then delivers as the organic branch does.
                    ensureGpInstallInfo();
                    String infoSource = gpInstallInfo.getInfoSource() + "_af";
                    gpInstallInfo.setInfoSource(infoSource);
                    gpInstallInfo.setAfReferrer("onAttributionFailure=" + s);

                    gpInstallInfo.setGpReferrerUrl(gpReferrerUrl);
                    deliverInstallInfo(appContext);
                }
            }, appContext);
            // Starts AppsFlyer after init, so the listener above is in place.
            AppsFlyerLib.getInstance().start(appContext);

        } catch (Throwable t) {
            // Setup errors are only printed; the stored-bean handling below still runs.
            t.printStackTrace();
        }

        // With the classified flag unset (default false), a stored bean is reported and announced
        // at once, before either source answers. With the flag set, only the yoadx copy is
        // refreshed. Both of these branches clear started.
        if (!suet_2.cladoceran(com.bribeza.cache.storage.tsarist_2.classified, false)) {
            InstallInfoBean infoBean = tremble();
            if (infoBean != null) {
                started = false;
                saveYoadxInfo(tremble());
                reportBean(appContext, infoBean);
                notifyInstallInfo(sterile(), infoBean);
            }
        } else {
            started = false;
            saveYoadxInfo(tremble());
        }
    }

    public static void notifyRefresh() {
        if (null == notesRef || notesRef.size() == 0) {
            return;
        }
        // Iterating a CopyOnWriteArrayList copy lets a listener add or remove itself during the
        // callback without a ConcurrentModificationException.
        for (tinamou_2 currentNote : new CopyOnWriteArrayList<>(notesRef)) {
            currentNote.again();
        }

    }

    /**
     * Passes the flag (callers pass sterile()) and the chosen bean to each listener, iterating a
     * copy as notifyRefresh does.
     */
    public static void notifyInstallInfo(boolean infoSource, InstallInfoBean installInfoBean) {
        if (null == notesRef || notesRef.size() == 0) {
            return;
        }
        for (tinamou_2 currentNote : new CopyOnWriteArrayList<>(notesRef)) {
            currentNote.escapee(infoSource, installInfoBean);
        }
    }

    /**
     * Calls tinamou() on each listener over a copy of the list.
     */
    public static void ralmera() {
        if (null == notesRef || notesRef.size() == 0) {
            return;
        }
        for (tinamou_2 currentNote : new CopyOnWriteArrayList<>(notesRef)) {
            currentNote.tinamou();
        }
    }

    /**
     * Copies ten utm fields into a ForYoadxInstallInfoBean and stores its Gson JSON under
     * "file_key_install_info_for_yoadx"; a null bean changes nothing.
     */
    public static void saveYoadxInfo(InstallInfoBean infoBean) {
        if (infoBean == null) {
            return;
        }
        ForYoadxInstallInfoBean forYoadxInstallInfoBean = new ForYoadxInstallInfoBean();
        forYoadxInstallInfoBean.setUtmSource(infoBean.getUtmSource());
        forYoadxInstallInfoBean.setUtmCampaign(infoBean.getUtmCampaign());
        forYoadxInstallInfoBean.setmUtmCampaignNamem(infoBean.getUtmCampaignName());
        forYoadxInstallInfoBean.setUtmContent(infoBean.getUtmContent());
        forYoadxInstallInfoBean.setUtmMedium(infoBean.getUtmMedium());
        forYoadxInstallInfoBean.setmUtmMediumName(infoBean.getUtmMediumName());
        forYoadxInstallInfoBean.setUtmCountry(infoBean.getUtmCountry());
        forYoadxInstallInfoBean.setUtmCreativeId(infoBean.getUtmCreativeId());
        forYoadxInstallInfoBean.setmUtmCreativeName(infoBean.getUtmCreativeName());
        forYoadxInstallInfoBean.setmUtmMediumSource(infoBean.getUtmMediaSource());
        suet_2.sterile("file_key_install_info_for_yoadx", new Gson().toJson(forYoadxInstallInfoBean), true);
    }

    /**
     * Case-sensitive, unlike councilwoman (isYoadxUtm).
     */
    private static boolean isYoadxReferrer(String referrerUrl) {
        if (TextUtils.isEmpty(referrerUrl)) {
            return false;
        }
        if (referrerUrl.contains("yoadx")) {
            return true;
        }
        return false;
    }

    /**
     * An empty info source makes the later "_af" append give exactly "_af".
     */
    private static void ensureGpInstallInfo() {
        if (gpInstallInfo == null) {
            gpInstallInfo = new InstallInfoBean();
            gpInstallInfo.setInfoSource("");
        }
    }

    /**
     * Clears started first, so revulse can run again even when this returns early. Picks the Play
     * bean when its parsed referrer contains "yoadx", otherwise afInfo, otherwise the Play bean. A
     * non-organic AppsFlyer result with an ordinary Play referrer picks afInfo.
     */
    private static void deliverInstallInfo(Context context) {
        started = false;
        if (suet_2.cladoceran(com.bribeza.cache.storage.tsarist_2.classified, false)) {
            return;
        }
        InstallInfoBean returnBean = null;
        if (gpInstallInfo != null && isYoadxReferrer(gpInstallInfo.getReferrerUrl())) {
            returnBean = gpInstallInfo;
        } else {
            returnBean = afInfo == null ? gpInstallInfo : afInfo;
        }
        if (returnBean == null) {
            return;
        }
        // Stores the bean only when nothing is stored or the stored bean lacks an info source. The
        // yoadx copy and the report below run on every delivery.
        if (tremble() == null || TextUtils.isEmpty(tremble().getInfoSource())) {
            unsuccessful(returnBean);
        }

        saveYoadxInfo(returnBean);

        reportBean(context, returnBean);
        // The Runnable needs an effectively final reference, and returnBean is reassigned above.
        final InstallInfoBean finalReturnBean = returnBean;
        // Listeners are told on a delayed post, so sterile() is evaluated after
        // unsuccessful (saveCurrentInfo) above.
        com.bribeza.networklibrary.common.util.tinamou_2.escapee().postDelayed(new Runnable() {
            @Override
            public void run() {
                notifyInstallInfo(sterile(), finalReturnBean);
            }
        }, carnival_2.afghanistani(200L, 500L));
    }

    /**
     * Guards reportInstall, which requires a non-null bean.
     */
    private static void reportBean(@androidx.annotation.NonNull Context context, InstallInfoBean result) {
        if (result == null) {
            return;
        }
        reportInstall(context, result);
    }

    /**
     * 上报 install 事件
     */
    public static void reportInstall(@androidx.annotation.NonNull Context context, @androidx.annotation.NonNull InstallInfoBean result) {
        // Both reports are skipped while the tavel flag is set (default false).
        if (suet_2.cladoceran(com.bribeza.cache.storage.tsarist_2.tavel, false)) {
            return;
        }
        com.bribeza.base.report.tsarist_2.hormonal(context, result);
        com.bribeza.base.report.tinamou_2.tavel(context, result);
    }


    /**
     * Copies the referrer strings, cost, channel and utm fields into an InstallParamsRequest; the
     * Adjust Facebook referrer goes into the fb install referrer field. Skipped while the
     * classified flag is set.
     */
    private static void sendInstallParams(InstallInfoBean result) {
        if (result == null) {
            return;
        }
        if (suet_2.cladoceran(com.bribeza.cache.storage.tsarist_2.classified, false))  return;
        InstallParamsRequest request = new InstallParamsRequest();
        request.mGpReferrer = result.getGpReferrerUrl();
        request.mInfoSource = result.getInfoSource();
        request.mCpiCost = result.getCpiCost();
        request.mAdjustReferrer = result.getAdjustReferrer();
        request.mAfReferrer = result.getAfReferrer();
        request.setCnl(result.getCnl());
        request.setPCnl(result.getPCnl());
        request.setUtmSource(result.getUtmSource());
        request.setUtmCampaign(result.getUtmCampaign());
        request.setUtmCampaignName(result.getUtmCampaignName());
        request.setUtmMedium(result.getUtmMedium());
        request.setUtmMediumName(result.getUtmMediumName());
        request.setUtmContent(result.getUtmContent());
        request.setUtmCountry(result.getUtmCountry());
        request.setUtmCreativeId(result.getUtmCreativeId());
        request.setUtmCreativeName(result.getUtmCreativeName());
        request.setFbInstallReferrer(result.getAdjustFbReferrer());
        com.bribeza.base.report.tinamou_2.hormonal(request);
    }

    private static InstallInfoBean parseReferrer(String referrer) {
        InstallInfoBean infoBean = new InstallInfoBean();
        // Empty input returns a bean with nothing set and leaves referrerParams untouched.
        if (TextUtils.isEmpty(referrer)) {
            return infoBean;
        }
        new StringBuilder().append("install referrer").append(referrer);
        if (!TextUtils.isEmpty(referrer)) {
            // Only pairs with exactly one "=" and a non-empty name and value enter the table:
            // "a=b" is kept, while "a=", "=b" and "a=b=c" are dropped. A repeated key keeps its
            // last value.
            String[] params = referrer.split("&");
            for (String param : params) {
                if (TextUtils.isEmpty(param)) {
                    continue;
                }
                String[] paramNameAndValue = param.split("=");
                if (paramNameAndValue.length == 2) {
                    String paramName = paramNameAndValue[0];
                    String paramValue = paramNameAndValue[1];
                    if (!TextUtils.isEmpty(paramName) && !TextUtils.isEmpty(paramValue)) {
                        referrerParams.put(paramName, paramValue);
                    }
                }
            }
            //渠道号
            infoBean.setCnl(getReferrerParam(ReferrerKeys.KEY_CNL));
            //如果utm_source 为空，尝试获取一下 pid
            String utm_source = getReferrerParam(ReferrerKeys.KEY_UTM_SOURCE);
            if (TextUtils.isEmpty(utm_source)) {
                utm_source = getReferrerParam(ReferrerKeys.KEY_PID);
            }
            // With neither utm_source nor pid, inferSource guesses a label:
            // "gclid=abc&info_source=gp" gives "Google Ads ACI".
            if (TextUtils.isEmpty(utm_source)) {
                utm_source = inferSource(referrer);
            }
            infoBean.setUtmSource(utm_source);
            infoBean.setUtmCampaign(getReferrerParam(ReferrerKeys.KEY_UTM_CAMPAIGN));
            infoBean.setUtmMedium(getReferrerParam(ReferrerKeys.KEY_UTM_MEDIUM));
            infoBean.setUtmContent(getReferrerParam(ReferrerKeys.KEY_UTM_CONTENT));
            // The Play callback later replaces this with "gp".
            infoBean.setInfoSource(getReferrerParam(ReferrerKeys.KEY_INFO_SOURCE));
            infoBean.setCpiCost(getReferrerParam(ReferrerKeys.KEY_CPI_COST));
            // The full string is kept, and deliverInstallInfo searches it for "yoadx".
            infoBean.setReferrerUrl(referrer);
        }
        return infoBean;
    }

    /**
     * Checks run in a fixed order and the first match wins. First the gclid key, then af_tranid or
     * a "not%20set" key, then the substrings "facebook", "bytedance" and "google-play" in the raw
     * referrer, the last yielding "". Anything else gets unknownSource. Keys come from the shared
     * table, so they may stem from an earlier referrer; an empty table returns "".
     */
    private static String inferSource(String referrer) {
        if (referrerParams.isEmpty()) {
            return "";
        }

        if (referrerParams.containsKey("gclid")) {
            return googleAdsSource;
        }

        if (referrerParams.containsKey("af_tranid") || referrerParams.containsKey("not%20set")) {
            return unknownSource;
        }

        if (referrer.contains("facebook")) {
            return facebookSource;
        }

        if (referrer.contains("bytedance")) {
            return tikTokSource;
        }

        if (referrer.contains("google-play")) {
            return "";
        }

        return unknownSource;
    }

    /**
     * Returns "" for an empty key, a missing key or an empty value, so callers never get null.
     */
    @NonNull
    private static String getReferrerParam(String key) {
        if (referrerParams == null)
            return "";

        if (TextUtils.isEmpty(key))
            return "";
        String result = referrerParams.containsKey(key) ? referrerParams.get(key) : "";
        if (!TextUtils.isEmpty(result)) {
            return result;
        }
        return "";
    }
}
