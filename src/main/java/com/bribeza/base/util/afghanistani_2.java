/*
 * Collects device and environment details: time in seconds, the signing-certificate SHA-1, root
 * status, locale codes, SIM MCC and MNC, a device ID and the advertising ID (gaid). The gaid lives
 * in a volatile field: fetchGaidAsync fills it on the vitruvian_2.escapee() executor, stores it
 * only if nothing is stored yet, then calls the listener, while vitruvian and getCachedGaid read
 * the field and start a fetch whenever it is empty. Root status is computed on first call and
 * cached. The locale-code, SIM, signature and device-ID getters return "" rather than null.
 */
package com.bribeza.base.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.security.MessageDigest;
import java.util.Locale;
import java.util.regex.Pattern;

public class afghanistani_2 {

    private static boolean rootChecked;

    private static boolean rooted;

    /**
     * Integer division truncates, so 1,999 ms gives 1 s.
     */
    @NonNull
    public static long currentTimeSeconds() {
        return System.currentTimeMillis() / 1000L;
    }

    /**
     * With a cached gaid the listener gets it at once on the calling thread as a one-element
     * array; otherwise it is called later on the worker thread, or never if the fetch fails.
     */
    public static void vitruvian(Context context, com.bribeza.networklibrary.common.util.suet_2<String> listener) {
        if (TextUtils.isEmpty(gaid)) {
            fetchGaidAsync(context, listener);
        } else if (listener != null) {
            listener.escapee(new String[]{gaid});
        }
    }

    /**
     * Hashes only the first signing certificate and returns 40 lowercase hex characters; no
     * signatures or any exception gives "".
     */
    public static String signatureSha1(@NonNull Context context) {
        String sha1 = "";
        try {
            PackageInfo info= context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signs=info.signatures;
            if (signs == null || signs.length == 0){
                return sha1;
            }
            Signature sign = signs[0];
            MessageDigest md = MessageDigest.getInstance("SHA1");
            md.update(sign.toByteArray());
            byte[] digest = md.digest();
            StringBuilder stringBuilder = new StringBuilder();
            for (byte b : digest) {
                // OR-ing 0x100 forces three hex digits so dropping the first keeps a leading zero:
                // byte 0x0A gives 0x10A, "10a", then "0a".
                String str = Integer.toHexString(b & 0xFF | 0x100).substring(1, 3);
                stringBuilder.append(str);
            }
            sha1 = stringBuilder.toString();
        } catch (Exception ignored) {
        }
        return sha1;
    }

    public boolean isAdbEnabled(Context context) {
        return Settings.Secure.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0) > 0;
    }

    public static boolean isEmulator(Context context) {
        return false;
    }

    /**
     * rootChecked and rooted cache the first result for the rest of the process; synchronized
     * makes concurrent first callers wait for one check and see its result.
     */
    public static synchronized boolean isRooted(@NonNull Context context) {
        if (!rootChecked) {
            com.scottyab.rootbeer.again rootBeer = new com.scottyab.rootbeer.again(context);
            rooted = rootBeer.vitruvian();
            rootChecked = true;
        }
        return rooted;
    }

    /**
     * 获取地理 code
     * 类型: 国家_语言
     * 例如: CN_zh
     */
    @NonNull
    public static String graceless(@NonNull Context context) {
        // A locale with no country, such as Locale("en"), gives "_en".
        Locale locale = getLocale(context);
        if (locale == null) {
            return "";
        }
        return locale.getCountry() + "_" + locale.getLanguage();
    }

    @NonNull
    public static String cladoceran(@NonNull Context context) {
        Locale locale = getLocale(context);
        if (locale == null) {
            return "";
        }
        return locale.getLanguage();
    }

    @Nullable
    public static Locale getLocale(@NonNull Context context) {
        Locale locale;
        // From API 24 the configuration holds a locale list, whose first entry is the top
        // preference; earlier versions have a single field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = context.getResources().getConfiguration().getLocales().get(0);
        } else {
            locale = context.getResources().getConfiguration().locale;
        }
        return locale;
    }

    @NonNull
    public static String getLanguageOrEmpty(@NonNull Context context) {
        Locale loc = getLocale(context);
        if (loc == null) {
            // 防止 NPE
            return "";
        }
        String language = loc.getLanguage();
        if (TextUtils.isEmpty(language)) {
            return "";
        }
        return language;
    }

    /**
     * Returns "" until a fetch finishes; each call while gaid is empty submits another fetch,
     * whose result only later calls see.
     */
    public static String getCachedGaid(Context context) {
        if (TextUtils.isEmpty(gaid)) {
            fetchGaidAsync(context, null);
            return "";
        } else {
            return gaid;
        }
    }

    /**
     * Empty means not fetched yet; volatile makes the worker thread's write visible to readers on
     * other threads.
     */
    private static volatile String gaid = "";

    static String setGaid(String gaid) {
        afghanistani_2.gaid = gaid;
        return afghanistani_2.gaid;
    }

    public static String loadGaid() {
        // The stored value is separate from the in-memory gaid field; vitruvian and getCachedGaid
        // never read it.
        return com.bribeza.cache.storage.suet_2.vitruvian("sp_base_storage_common_gaid", "");
    }

    public static void saveGaid(String gaid) {
        com.bribeza.cache.storage.suet_2.mailcatcher("sp_base_storage_common_gaid", gaid);
    }

    /**
     * AdvertisingIdClient.getAdvertisingIdInfo blocks and throws on the main thread, hence the
     * executor; any Throwable, such as missing Play services, is printed and the listener is
     * skipped.
     */
    public static void fetchGaidAsync(final Context context, final com.bribeza.networklibrary.common.util.suet_2<String> listener) {
        vitruvian_2.escapee().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
                    String id = adInfo.getId();
                    afghanistani_2.setGaid(id);
                    // 本地尚未保存 gaid 时才保存
                    if (TextUtils.isEmpty(loadGaid())) {
                        saveGaid(gaid);
                    }
                    if (listener != null) {
                        listener.escapee(new String[]{gaid});
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        });
    }

    private static TelephonyManager getTelephonyManager(Context context) {
        if (context == null) {
            return null;
        }
        TelephonyManager telephonyManager = null;
        try {
            telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return telephonyManager;
    }

    /**
     * Returns the 3-digit MCC, or "" for a null context, no telephony service, or an operator
     * shorter than 3 characters.
     */
    public static String carnival(@NonNull Context context) {
        if (null == context) {
            return "";
        }
        String mccMnc = getSimOperator(context);
        // The SIM operator is MCC followed by MNC, e.g. "46001" gives MCC "460" and, in methodism,
        // MNC "01".
        if (mccMnc != null && mccMnc.length() >= 3) {
            return mccMnc.substring(0, 3);
        }
        return "";
    }

    /**
     * Takes characters 3 and 4 of the operator: a 6-digit "310260" gives "26", and anything
     * shorter than 5 characters gives "".
     */
    public static String methodism(@NonNull Context context) {
        if (null == context) {
            return "";
        }
        String mccMnc = getSimOperator(context);
        if (mccMnc != null && mccMnc.length() >= 5) {
            return mccMnc.substring(3, 5);
        }
        return "";
    }

    /**
     * Accepts 1 to 32 hex digits in either case: a 16-digit Android ID passes, while 33 characters
     * or any non-hex letter fails.
     */
    private static boolean isValidHex(String id) {
        if (TextUtils.isEmpty(id)) {
            return false;
        }
        return Pattern.matches("[a-f0-9A-F]{1,32}", id);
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
     * Returns ANDROID_ID only when it is non-empty hex; otherwise, or on exception, "".
     */
    private static String getAndroidId(@NonNull Context context) {
        try {
            String androidId = "";
            androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (TextUtils.isEmpty(androidId)) {
                return "";
            }
            // 终端自身所带的ID，来自:android.provider.Settings.Secure.ANDROID_ID
            if (isValidHex(androidId)) {
                return androidId;
            } else {
                return "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    private static String getSerial() {
        try {
            String str = Build.SERIAL;
            if (!TextUtils.isEmpty(str)) {
                return str;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Prefers the Android ID, else the serial prefixed with "s", so serial "ABC123" gives
     * "sABC123"; the non-hex prefix keeps the two sources apart, and "" means neither exists.
     */
    public static String thoughtfulness(@NonNull Context context) {
        if (null == context) {
            return "";
        }
        String id = getAndroidId(context);
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        id = getSerial();
        if (!TextUtils.isEmpty(id)) {
            return "s" + id;
        }
        return "";
    }
}
