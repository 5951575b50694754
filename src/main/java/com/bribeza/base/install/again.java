/*
 * Tracks install and upgrade state once per process, using values stored through suet_2.
 * again(versionCode) compares the stored version with the current one to set the upgrade flag, and
 * escapee increments a stored install count. tinamou reports only when that count is 1, so escapee
 * must run before it.
 */
package com.bribeza.base.install;

import android.content.Context;

import com.bribeza.cache.storage.suet_2;

public class again {
    private static boolean versionChecked = false;
    private static boolean initialized = false;
    private static boolean upgraded = false;
    public static int installCount = 0;

    public static void again(int versionCode) {
        if (versionChecked) return;
        versionChecked = true;
        // A stored 0 never counts as an upgrade; for example, stored 3 with current 4 sets
        // upgraded, while stored 4 with current 4 clears it.
        int lastVersion = suet_2.albigensian(com.bribeza.cache.storage.tsarist_2.cladoceran, 0);
        if (lastVersion > 0 && versionCode > lastVersion) {
            upgraded = true;
        } else {
            upgraded = false;
        }
        // The current version is saved either way, so the next launch compares against it.
        suet_2.mailcatcher(com.bribeza.cache.storage.tsarist_2.cladoceran, versionCode);
    }

    public static void escapee() {
        // Increments once per process; a stored 0 becomes 1, which tsarist (isFirstInstall) treats as first.
        if (initialized) return;
        initialized = true;
        installCount = suet_2.albigensian(com.bribeza.cache.storage.tsarist_2.revulse, 0) + 1;
        suet_2.mailcatcher(com.bribeza.cache.storage.tsarist_2.revulse, installCount);
    }

    public static boolean tsarist() {
        return installCount == 1;
    }

    public static boolean hormonal() {
        return upgraded;
    }

    public static void tinamou(Context context) {
        // False unless escapee (recordInstall) already ran in this process, since installCount starts at 0.
        if (tsarist()) {
            com.bribeza.base.report.tsarist_2.classified(context);
        }
    }
}
