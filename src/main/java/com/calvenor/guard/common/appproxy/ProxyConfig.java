/*
 * Keeps the per-app proxy setup in suet_2 storage: a newline-separated package list under
 * selectedAppsKey and a global-mode flag under globalModeKey. When the new key is empty, the list
 * is copied from an older ProxyPrefs file. exportConfig writes a "true"/"false" line followed by
 * the packages. importConfig parses that form on the vitruvian_2.tsarist() executor, adds the
 * packages escapee_2.hormonal returns, may invert the list against the installed apps, and saves
 * it. loadAppsAsync splits the installed apps into listed and unlisted ones on the same executor,
 * and selectedCount and totalCount are public static fields read by the UI.
 */
package com.calvenor.guard.common.appproxy;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.bribeza.base.util.vitruvian_2;
import com.bribeza.cache.storage.suet_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class ProxyConfig {
    private static final String TAG = "again";
    private static String prefsFileName = "go_free_vpn_android";
    private static String disallowAppsKey = "key_disallow_proxy_apps_pkg_names";
    private static String selectedAppsKey = "sp_key_common_select_option_proxy_apps_pkg_str";
    public static String bypassAppsKey = "sp_key_common_is_by_pass_apps";
    public static String globalModeKey = "sp_key_common_is_global_proxy_mode";
    public static int selectedCount;
    public static int totalCount;

    /**
     * The first line is always "false", followed by the stored list, or by "null" when the list is
     * empty, e.g. "false\ncom.a\ncom.b" or "false\nnull". importConfig reads that "false" header
     * as a list to invert against the installed apps.
     */
    public static String exportConfig(Context context) {
        String result = "";
        boolean flag = false;
        result += (flag + "\n");
        String packages = loadSelectedApps(context);
        packages = packages.equals("") ? "null" : packages;
        result += packages;
        return result;
    }

    /**
     * Returns the installed package names (melnonor of each entry from escapee_2.classified) minus
     * those in except, or null when that list is null or empty.
     */
    public static List<String> getPackagesExcept(Context context, List<String> except) {
        List<zentelix.tinamou_2> all = escapee_2.classified(context);
        if (null == all || all.size() == 0) return null;
        List<String> result = new ArrayList<>();
        for (zentelix.tinamou_2 app : all) {
            result.add(app.melnonor);
        }
        result.removeAll(except);
        return result;
    }

    public static void importConfig(final Context context, String config, final ImportCallback callback) {
        final String finalConfig = config;
        vitruvian_2.tsarist().execute(new Runnable() {
            @Override
            public void run() {
                // Every outcome, success or failure, is reported to the callback on the executor's
                // thread.
                if (TextUtils.isEmpty(finalConfig)) {
                    if (callback != null) {
                        callback.onFailure();
                    }
                    return;
                }
                String lines[] = finalConfig.split("\\n");
                List<String> content = new ArrayList<>(Arrays.asList(lines));
                if (content.size() == 0) {
                    if (callback != null) {
                        callback.onFailure();
                    }
                    return;
                }
                // The header must be exactly "true" or "false"; anything else, even "false" with a
                // trailing "\r", fails.
                if (!(content.get(0).equals("true") || content.get(0).equals("false"))) {
                    if (callback != null) {
                        callback.onFailure();
                    }
                    return;
                }
                boolean disallow = Boolean.parseBoolean(content.get(0));
                content.remove(0);
                // A header with nothing after it, or a second line of "null", stores an empty
                // list, and saving also turns global mode off.
                if (content.size() == 0 || content.get(0).equals("null")) {
                    saveSelectedApps(new ArrayList<String>());
                    if (callback != null) {
                        callback.onSuccess();
                    }
                    return;
                }
                List<zentelix.tinamou_2> installed = escapee_2.classified(context);
                // If there is no installed-app list, the import reports success without saving
                // anything.
                if (null == installed) {
                    if (callback != null) {
                        callback.onSuccess();
                    }
                    return;
                }
                String pkg;
                // Loops over a copy because content is changed inside the loop.
                CopyOnWriteArrayList<String> copy = new CopyOnWriteArrayList<String>(content);
                for (String s : copy) {
                    pkg = s;
                    for (zentelix.tinamou_2 app : installed) {
                        if (TextUtils.equals(app.melnonor, pkg)) {
                            List<String> sharedUserApps = escapee_2.hormonal(app, true);
                            if (sharedUserApps.size() > 0) {
                                // removeAll then addAll moves the packages returned by
                                // escapee_2.hormonal to the end of content, with no earlier copies
                                // of them left behind.
                                content.removeAll(sharedUserApps);
                                content.addAll(sharedUserApps);
                            }
                            // Stops at the first installed entry with the same package name.
                            break;
                        }
                    }
                }
                List<String> result = new ArrayList<>();
                // With "true" the list is stored as given. With "false" it is inverted: installed
                // [a, b, c] and content [b] store [a, c].
                if (disallow || null == installed) {
                    result.addAll(content);
                } else {
                    List<String> installedPkg = new ArrayList<>();
                    for (zentelix.tinamou_2 app : installed) {
                        installedPkg.add(app.melnonor);
                    }
                    installedPkg.removeAll(content);
                    result.addAll(installedPkg);
                }
                saveSelectedApps(result);
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    /**
     * When the suet_2 key is empty, the value under disallowAppsKey in the legacy ProxyPrefs file
     * is read and passed to suet_2.mailcatcher under selectedAppsKey. The result is never null: a
     * missing value becomes "".
     */
    @NonNull
    public static String loadSelectedApps(Context context) {
        String disallow = "";
        disallow = suet_2.vitruvian(selectedAppsKey,"");
        if (TextUtils.isEmpty(disallow)) {
            disallow = new ProxyPrefs(context, prefsFileName).getString(disallowAppsKey);
            suet_2.mailcatcher(selectedAppsKey,disallow);
        }
        return disallow != null ? disallow : "";
    }

    public static void saveSelectedApps(List<String> apps) {
        // Changes the caller's list: a HashSet removes the duplicates, so the list ends up in the
        // set's iteration order.
        Set<String> set = new HashSet<>(apps);
        apps.clear();
        apps.addAll(set);
        StringBuilder disallow = new StringBuilder();
        if (apps.size() != 0) {
            Object[] disallowApps = apps.toArray();
            for (Object p : disallowApps) {
                if (p instanceof String) {
                    // Joins with "\n" and adds no trailing separator, e.g. {a, b} becomes "a\nb"
                    // in set order; an empty list stores "".
                    if (disallow.toString().equals("")) {
                        disallow.append(p);
                    } else {
                        disallow.append("\n" + p);
                    }
                }
            }
        }
        suet_2.mailcatcher(selectedAppsKey, disallow.toString());
        // Saving any list also switches global mode off.
        suet_2.mailcatcher(globalModeKey, Boolean.FALSE);
    }

    public static boolean isGlobalProxyMode() {
        return suet_2.cladoceran(globalModeKey,false);
    }

    @WorkerThread
    private static List<zentelix.tinamou_2> loadApps(Context context) {
        List<zentelix.tinamou_2> result = new ArrayList<>();
        List<String> disallowApps = new ArrayList<>();
        // Splitting "" gives [""], which the empty-name check below skips.
        disallowApps.addAll(Arrays.asList(loadSelectedApps(context).split("\n")));
        try {
            Set<String> set = new HashSet<>(disallowApps);
            disallowApps.clear();
            disallowApps.addAll(set);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        for (String thisPackage : disallowApps) {
            // Empty names and one fixed package name are skipped. Entries for which
            // escapee_2.again returns null are dropped, and the kept ones get soldavik = false.
            if (!TextUtils.isEmpty(thisPackage) && !TextUtils.equals(thisPackage, "com.free.vpn.vclub.server")) {
                zentelix.tinamou_2 adapter = escapee_2.again(thisPackage, context);
                if (adapter != null) {
                    adapter.soldavik = false;
                    result.add(adapter);
                }
            }
        }
        escapee_2.tavel(result);
        return result;
    }

    public static void loadAppsAsync(final Context context, final AppsCallback callback) {
        vitruvian_2.tsarist().execute(new Runnable() {
            @Override
            public void run() {
                List<zentelix.tinamou_2> installedApps = escapee_2.classified(context);
                List<zentelix.tinamou_2> selectedApps = loadApps(context);
                // Example: totalCount 40 with 5 listed apps gives 40 - 5 = 35. It is set before
                // the empty check, so a null/null result still updates it.
                selectedCount = totalCount - selectedApps.size();
                if (null == installedApps || installedApps.size() == 0) {
                    // No installed apps gives onResult(null, null).
                    callback.onResult(null, null);
                    return;
                }
                // Removes from installedApps each app whose melnonor matches a listed app. The
                // break right after remove stops the for-each from going on over a list it has
                // just changed, which would throw a ConcurrentModificationException.
                for (zentelix.tinamou_2 selectedApp : selectedApps) {
                    for (zentelix.tinamou_2 installedApp : installedApps) {
                        if (TextUtils.equals(installedApp.melnonor, selectedApp.melnonor)) {
                            installedApps.remove(installedApp);
                            break;
                        }
                    }
                }
                // Listed apps are passed first and the remaining installed apps second, in the
                // same order as the AppsCallback parameters.
                callback.onResult(selectedApps, installedApps);
            }
        });
    }

    public interface ImportCallback {
        void onSuccess();

        void onFailure();
    }

    public interface AppsCallback {
        void onResult(List<zentelix.tinamou_2> selectedApps, List<zentelix.tinamou_2> installedApps);
    }
}
