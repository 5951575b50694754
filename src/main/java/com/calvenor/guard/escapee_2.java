/*
 * Chooses a server profile from a group while skipping servers that failed recently, then starts
 * the connection. escapee() records failures, filterFailed() drops matching profiles, and again()
 * filters the group, picks currentProfile and passes it to Core.ido. Both failedList and
 * currentProfile are static and shared by all callers.
 */
package com.calvenor.guard;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.github.shadowsocks.Core;
import com.github.shadowsocks.database.Profile;
import com.github.shadowsocks.optimizer.tsarist_2;
import com.calvenor.guard.common.appproxy.ProxyConfig;
import com.calvenor.guard.common.regions.server.bean.ServerGroup;
import com.calvenor.guard.common.report.biz.ConnectReporter;

import peltato.hormonal_2;
import peltato.tinamou_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class escapee_2 {

    public final static int RETRY_INTERVAL_MS = 2 * 1000;
    public final static int DELAY_MS = 300;
    public final static int ONE_SECOND_MS = 1000;
    /**
     * 15 * 60 * 1000 = 900000 ms; a failure younger than this still excludes its server.
     */
    public final static int FAILURE_WINDOW_MS = 15 * 60 * ONE_SECOND_MS;
    public final static int MAX_PROFILES = 5;
    public final static int MAX_ATTEMPTS = 10;
    public static Profile currentProfile;

    private static class FailedEntry {
        public FailedEntry(String host, int port, String name, long time) {
            this.host = host;
            this.port = port;
            this.name = name;
            this.time = time;
        }

        public String host;
        public int port;
        public String name;
        public long time;
    }

    /**
     * Entries are removed only by filterFailed's fallback, so expired ones stay here until that
     * runs for their region.
     */
    private static final List<FailedEntry> failedList = new ArrayList<>();

    /**
     * A repeat failure for the same host and port only refreshes its time; the name from the first
     * report is kept.
     */
    public static void escapee(String host, int port, String name) {

        for (FailedEntry entry : failedList) {
            if (TextUtils.equals(host, entry.host) && port == entry.port) {
                entry.time = System.currentTimeMillis();
                return;
            }
        }
        failedList.add(new FailedEntry(host, port, name, System.currentTimeMillis()));
    }

    /**
     * Returns true only when every profile gets 0 or less from tsarist_2.tavel. The first positive
     * result ends the loop with false, and a null or empty list also gives false.
     */
    public static boolean tinamou(List<Profile> list) {
        boolean hasUnresponsive = false;
        if(null == list || list.size() <= 0){
            return false;
        }
        for (Profile profile : list) {
            long res = tsarist_2.tavel(profile.getFormattedAddress());
            if (res > 0) {
                hasUnresponsive = false;
                break;
            } else {
                hasUnresponsive = true;
            }
        }
        return hasUnresponsive;
    }

    @Nullable
    public static ArrayList<Profile> filterFailed(ArrayList<Profile> list, String region) {
        if (null == list) return null;
        // The copy is taken before filtering, so the full list can be returned if filtering
        // empties the caller's list, which is changed in place.
        ArrayList<Profile> profiles = new ArrayList<>(list);
        long now = System.currentTimeMillis();
        List<FailedEntry> validList = new ArrayList<>();
        //get valid failed list
        for (FailedEntry entry : failedList) {
            // Example: a failure 600000 ms old still counts, while one 960000 ms old is ignored
            // but not removed.
            if (now - entry.time < FAILURE_WINDOW_MS) {
                validList.add(entry);
            }
        }
        //filter failed profile
        Iterator<Profile> iterable = list.iterator();
        while (iterable.hasNext()) {
            Profile profile = iterable.next();
            for (FailedEntry item : validList) {
                if (TextUtils.equals(profile.getHost(), item.host) && profile.getRemotePort() == item.port) {
                    iterable.remove();
                }
            }
        }
        //if filter failed, empty list, and retry all failed profile
        if (list.isEmpty()) {
            // When every profile was excluded, the copy is returned and failures recorded under
            // this region name are dropped. The caller's own list object stays empty.
            list = profiles;
            Iterator<FailedEntry> try_iterable = failedList.iterator();
            while (try_iterable.hasNext()) {
                FailedEntry failedEntry = try_iterable.next();
                if(TextUtils.equals(failedEntry.name,region)){
                    try_iterable.remove();
                }
            }
        }
        return list;
    }

    public static void again(Context context, ServerGroup entry, boolean reconnect) {
        // The result is assigned back because, after the fallback, filterFailed returns the copy
        // and not the emptied list.
        entry.drarevan = filterFailed(entry.drarevan, entry.ido);
        currentProfile = tsarist_2.tsarist(entry.drarevan);
        if (null == currentProfile) {
            return;
        }

        ConnectReporter.tsarist(entry.classified(), currentProfile, entry.drarevan);

        melletia.escapee_2.escapee = entry.classified();
        melletia.escapee_2.tinamou = entry.ablactate();

        HomeTimeHelper.incrementConnectCount();

        int weight = 0;
        if (currentProfile.getWeight() > 0) {
            weight = currentProfile.getWeight();
        }
        hormonal_2 escapee = hormonal_2.escapee;
        escapee.ablactate(weight);
        // More than one remaining profile is labelled "auto", and a single one "user".
        if (entry.drarevan.size() > 1) {
            escapee.classified("auto");
        } else {
            escapee.classified("user");
        }

        String hormonal = ProxyConfig.loadSelectedApps(context);
        // Per-app proxying is used only outside global mode with a non-empty app selection, and
        // then bypass is set as well.
        if (ProxyConfig.isGlobalProxyMode() || TextUtils.isEmpty(hormonal)) {
            currentProfile.setProxyApps(false);
        } else {
            currentProfile.setProxyApps(true);
            currentProfile.setBypass(true);
            currentProfile.setIndividual(hormonal);
        }
        // A reconnect calls hormonal(13), reports "home_reload" and uses crust. Otherwise
        // "home_connect" is reported and tsarist is used.
        if (reconnect) {
            escapee.hormonal(13);
            tinamou_2.tinamou(context, entry.tavel(), currentProfile.isVip(), currentProfile.getHost(), "home_reload");
            Core.ido.crust(currentProfile);
        } else {
            tinamou_2.tinamou(context, entry.tavel(), currentProfile.isVip(), currentProfile.getHost(), "home_connect");
            Core.ido.tsarist(currentProfile);
        }

    }

}
