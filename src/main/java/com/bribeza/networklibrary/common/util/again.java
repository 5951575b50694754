/*
 * Gathers device facts: SIM country and network codes, locale strings, a device id, Unix time in
 * seconds, a VPN-interface check and a cached root check. The advertising id is read once in the
 * background by fetchGaid, kept in the static gaid field and written to storage if none is stored
 * yet; getGaid and hormonal either serve that cached value or start the fetch. Lookups mostly
 * return an empty string instead of failing.
 */
package com.bribeza.networklibrary.common.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Locale;
import java.util.regex.Pattern;

import kotlinx.coroutines.aftermarket_2;

public class again {

    /**
     * Cache for thoughtfulness: rooted means something only once initialized is true.
     */
    private static boolean initialized = false;
    private static boolean rooted = false;

    /**
     * In-memory advertising id, empty until fetchGaid succeeds; getGaid and hormonal test it to
     * decide whether to fetch.
     */
    private static String gaid = "";

    /**
     * Mobile country code from the first three characters of the SIM operator, e.g. "310260" gives
     * "310"; a shorter or missing operator gives an empty string.
     */
    public static String afghanistani(@NonNull Context context) {
        if (context == null) {
            return "";
        }
        String simOperator = getSimOperator(context);
        if (simOperator != null && simOperator.length() >= 3) {
            return simOperator.substring(0, 3);
        }
        return "";
    }

    /**
     * Mobile network code from characters 3 and 4 of the SIM operator, e.g. "310260" gives "26";
     * an operator under five characters gives an empty string.
     */
    public static String carnival(@NonNull Context context) {
        if (context == null) {
            return "";
        }
        String simOperator = getSimOperator(context);
        if (simOperator != null && simOperator.length() >= 5) {
            return simOperator.substring(3, 5);
        }
        return "";
    }

    private static String getSimOperator(Context context) {
        if (context == null) {
            return null;
        }
        TelephonyManager telephonyManager = getTelephonyManager(context);
        if (telephonyManager == null) {
            return null;
        }

        return telephonyManager.getSimOperator();
    }

    /**
     * On Android N and later, the first entry of the configuration's locale list; before that, the
     * single configuration locale.
     */
    @Nullable
    public static Locale suet(@NonNull Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //Only for >= Android N
            return context.getResources().getConfiguration().getLocales().get(0);
        } else {
            return context.getResources().getConfiguration().locale;
        }

    }

    @NonNull
    public static String methodism(@NonNull Context context) {
        Locale locale = suet(context);
        if (locale == null) {
            return "";
        }
        String language = locale.getLanguage();
        if (!TextUtils.isEmpty(language)) {
            return language;
        } else {
            return "";
        }
    }

    /**
     * Country, an underscore, then language, e.g. a US English locale gives "US_en"; an empty
     * country gives "_en".
     */
    @NonNull
    public static String retentively(@NonNull Context context) {
        Locale locale = suet(context);
        if (locale == null) {
            return "";
        }
        return locale.getCountry() + "_" + locale.getLanguage();
    }

    /**
     * Prefers the Android ID, falls back to the build serial prefixed with "s" (serial "ABC" gives
     * "sABC"), and returns an empty string when neither is usable.
     */
    public static String tremble(@NonNull Context context) {
        if (context == null) {
            return "";
        }

        String androidId = getAndroidId(context);
        if (!TextUtils.isEmpty(androidId)) {
            return androidId;
        }

        String serial = getSerial();
        if (!TextUtils.isEmpty(serial)) {
            return "s" + serial;
        }

        return "";
    }

    private static String getSerial() {
        try {
            String serial = Build.SERIAL;
            if (TextUtils.isEmpty(serial)) {
                return "";
            }

            return serial;
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }

        return "";
    }

    private static TelephonyManager getTelephonyManager(Context context) {
        if (context == null) {
            return null;
        }

        try {
            return (TelephonyManager) context.getSystemService(android.content.Context.TELEPHONY_SERVICE);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }

        return null;
    }

    private static String getAndroidId(@NonNull Context context) {

        try {
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (TextUtils.isEmpty(androidId)) {
                return "";
            }

            // An ID that is not 1 to 32 hexadecimal characters is discarded, which sends tremble
            // on to the serial.
            if (isHexId(androidId)) {
                return androidId;
            }

        } catch (Exception ignored) {
            ignored.printStackTrace();
        }

        return "";
    }

    private static boolean isHexId(String id) {
        if (TextUtils.isEmpty(id)) {
            return false;
        }
        return Pattern.matches("[a-f0-9A-F]{1,32}", id);
    }

    public static boolean isEnabled(Context context) {
        return false;
    }
    /**
     * Whole seconds since the epoch, truncated: 12,999 ms gives 12.
     */
    @NonNull
    public static long vidette() {
        return System.currentTimeMillis() / 1000;
    }

    public static void fetchGaid(final Context context, final suet_2<String> callback) {
        // Reading the advertising id blocks, so it runs off the calling thread
        JavaKotlinUtils.INSTANCE.run(new Runnable() {
            @Override
            public void run() {
                try {
                    // The id goes into memory before the stored value is checked; any failure here
                    // is printed and the callback is not called.
                    gaid = setGaid(AdvertisingIdClient.getAdvertisingIdInfo(context).getId());

                    // Only the first id ever saved stays in storage; later fetches update memory
                    // but not the stored value.
                    if (TextUtils.isEmpty(loadGaid())) {
                        saveGaid(gaid);
                    }

                    if (callback != null) callback.escapee(gaid);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }, aftermarket_2.again());
    }

    static String setGaid(String gaid) {
        again.gaid = gaid;
        return gaid;
    }

    /**
     * With a cached id the callback runs at once on the calling thread; otherwise it runs on the
     * fetch's thread after the id arrives.
     */
    public static void getGaid(Context context, suet_2<String> callback) {
        if (TextUtils.isEmpty(gaid)) {
            fetchGaid(context, callback);
        } else {
            if (callback != null) callback.escapee(gaid);
        }
    }

    /**
     * Never waits: the first call starts a fetch and returns an empty string, and calls after the
     * fetch finishes return the cached id.
     */
    public static String hormonal(Context context) {
        if (TextUtils.isEmpty(gaid)) {
            fetchGaid(context, null);
            return "";
        } else {
            return gaid;
        }
    }

    /**
     * True when an interface that is up and has at least one address is named tun0 or ppp0; any
     * exception yields false.
     */
    public static boolean vitruvian() {
        try {
            Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
            if (networkInterfaces != null) {
                for (NetworkInterface networkInterface : Collections.list(networkInterfaces)) {
                    if (networkInterface.isUp()) {
                        if (networkInterface.getInterfaceAddresses().size() == 0) {
                            continue;
                        }
                        if ("tun0".equals(networkInterface.getName()) || "ppp0".equals(networkInterface.getName())) {
                            return true;
                        }
                    }
                }
            }
        } catch (Throwable e) {
        }
        return false;
    }

    public static void saveGaid(String gaid) {
        com.bribeza.cache.storage.suet_2.mailcatcher("sp_base_storage_common_gaid", gaid);
    }

    public static String loadGaid() {
        return com.bribeza.cache.storage.suet_2.vitruvian("sp_base_storage_common_gaid", "");
    }

    /**
     * Runs rootBeerTest.vitruvian() once per process and returns the cached result after that;
     * synchronized, so concurrent first callers do not run the check twice.
     */
    public static synchronized boolean thoughtfulness(@NonNull Context context) {
        if (initialized) {
            return rooted;
        }
        com.scottyab.rootbeer.again rootBeerTest = new com.scottyab.rootbeer.again(context);
        rooted = rootBeerTest.vitruvian();
        initialized = true;
        return rooted;
    }
}
