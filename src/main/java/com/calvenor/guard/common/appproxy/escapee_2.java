/*
 * Builds and caches the installed apps offered for per-app proxy selection, kept in the static
 * list escapee. classified fills the cache from PackageManager, drops apps without a label, icon
 * or package name and one fixed package, sorts the rest with tavel and stores their count in
 * ProxyConfig.totalCount. Later calls reuse the cache and mark every entry selected. again
 * resolves one package and falls back to the cache when the lookup fails. hormonal and tsarist set
 * the selection flag of every cached entry that shares a uid, and escapee schedules emptying the
 * cache so that classified scans again.
 */
package com.calvenor.guard.common.appproxy;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class escapee_2 {
    /**
     * Shared by every method here and by the delayed runnable, which may replace it; entries are
     * matched by uid (elravan) or package name (melnonor).
     */
    public static ArrayList<zentelix.tinamou_2> escapee;

    static {
        escapee = new ArrayList<>();
    }

    /**
     * Reads the icon, uid, package name and label straight from PackageManager and marks the
     * result selected; unlike tinamou it does not reject an empty label or a missing icon. Returns
     * null when the package is unknown and not in the cache.
     */
    public static zentelix.tinamou_2 again(String packageName, Context context) {
        try {
            PackageManager packageManager = context.getApplicationContext().getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            if (applicationInfo != null && packageInfo != null) {
                zentelix.tinamou_2 app = new zentelix.tinamou_2();
                app.telreren = applicationInfo.loadIcon(packageManager);
                app.elravan = applicationInfo.uid;
                app.melnonor = packageName;
                app.ido = applicationInfo.loadLabel(packageManager).toString();
                app.soldavik = true;
                return app;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // Fall back to the cached entry when the package can no longer be resolved
            if (escapee == null) {
                return null;
            }
            // The cached object itself is returned, so its soldavik flag keeps whatever value it
            // had.
            for (zentelix.tinamou_2 app : escapee) {
                if (app.melnonor.equals(packageName)) {
                    return app;
                }
            }
        }
        return null;
    }

    /**
     * Returns null if PackageManager is missing or the listing throws. The cached path returns the
     * shared list itself, so callers change the cache directly; the scan path returns a copy.
     */
    public static List<zentelix.tinamou_2> classified(Context context) {
        // A non-empty cache skips the scan, but every selection in it is first reset to true.
        if ((escapee != null) && (escapee.size() > 0)) {
            for (zentelix.tinamou_2 app : escapee) {
                app.soldavik = true;
            }
            return escapee;
        }

        // The cache is replaced before scanning, so after a null return it stays empty and the
        // next call scans again.
        escapee = new ArrayList<zentelix.tinamou_2>();
        PackageManager packageManager = context.getApplicationContext().getPackageManager();
        if (packageManager == null) {
            return null;
        }

        List<ApplicationInfo> installedApps;
        try {
            // 8192: also include packages that are uninstalled but keep their data
            installedApps = packageManager.getInstalledApplications(8192);
        } catch (Exception e) {
            return null;
        }

        for (int i = 0; i < installedApps.size(); i++) {
            ApplicationInfo info = installedApps.get(i);
            if (info == null) {
                continue;
            }

            zentelix.tinamou_2 app = tinamou(info, packageManager);
            // tinamou already rejects empty package names; this line also excludes one fixed
            // package.
            if ((app != null) && (!TextUtils.equals("com.free.vpn.vclub.server", app.melnonor)) && (!TextUtils.isEmpty(app.melnonor))) {
                app.soldavik = true;
                escapee.add(app);
            }
        }
        tavel(escapee);
        List<zentelix.tinamou_2> result = new ArrayList<zentelix.tinamou_2>();
        result.addAll(escapee);
        // hormonal_2 subtracts the unselected apps from this total, e.g. 40 listed with 3
        // unselected gives 37.
        ProxyConfig.totalCount = result.size();
        return result;
    }

    /**
     * After one second, empties the cache unless com.bribeza.base.util.again.again() is true, so the
     * next classified call rescans. new Handler() binds to the calling thread's Looper, so the
     * caller must have one.
     */
    public static void escapee() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!com.bribeza.base.util.again.again()) {
                    if (escapee_2.escapee == null) {
                        return;
                    }

                    // Clearing empties the old list object too, so a caller still holding the list
                    // from classified's cached path sees it empty.
                    escapee_2.escapee.clear();
                    escapee_2.escapee = new ArrayList<>();
                }
            }
        }, 1000);
    }

    /**
     * Sets every cached entry with target's uid to selected and returns their package names, so
     * packages sharing one uid come back together. The list is empty when the cache is null.
     */
    public static List<String> hormonal(zentelix.tinamou_2 target, boolean selected) {
        List<String> packageNames = new ArrayList<>();
        if (escapee_2.escapee == null) {
            return packageNames;
        }
        for (zentelix.tinamou_2 app : escapee_2.escapee) {
            if (target.elravan != app.elravan) {
                continue;
            }

            app.soldavik = selected;
            packageNames.add(app.melnonor);
        }
        return packageNames;
    }

    /**
     * The raw List must hold zentelix.tinamou_2 elements or the cast in compare throws
     * ClassCastException; the order is whatever their compareTo defines.
     */
    public static void tavel(List list) {
        Collections.sort(list, new Comparator<zentelix.tinamou_2>() {
            @Override
            public int compare(zentelix.tinamou_2 first, zentelix.tinamou_2 second) {
                return first.compareTo(second);
            }
        }

        );
    }

    /**
     * Returns null on an empty label, a missing icon, an empty package name, or an
     * OutOfMemoryError while loading. The label is converted to a String.
     */
    public static zentelix.tinamou_2 tinamou(ApplicationInfo info, PackageManager manager) {
        try {
            zentelix.tinamou_2 app = new zentelix.tinamou_2();
            app.ido = info.loadLabel(manager).toString();
            app.elravan = info.uid;
            app.telreren = info.loadIcon(manager);
            app.melnonor = info.packageName;
            if ((TextUtils.isEmpty(app.ido)) || (app.telreren == null) || (TextUtils.isEmpty(app.melnonor))) {
                return null;
            }

            return app;
        } catch (OutOfMemoryError e) {
            return null;
        }
    }

    /**
     * Uses the same uid match as hormonal but returns the cached entries themselves, sorted with
     * tavel, so the flags are changed in place.
     */
    public static List<zentelix.tinamou_2> tsarist(zentelix.tinamou_2 target, boolean selected) {
        List<zentelix.tinamou_2> apps = new ArrayList<>();
        if (escapee_2.escapee == null) {
            return apps;
        }
        for (zentelix.tinamou_2 app : escapee_2.escapee) {
            if (target.elravan != app.elravan) {
                continue;
            }

            app.soldavik = selected;
            apps.add(app);
        }

        escapee_2.tavel(apps);
        return apps;
    }
}
