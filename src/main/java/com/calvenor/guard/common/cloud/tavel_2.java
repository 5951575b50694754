/*
 * Chooses the server group used for connecting and persists the choice under
 * "sp_key_app_last_select_server_group". again reconciles the saved choice with the current list
 * from tsarist_2.suet. escapee builds a group from one region, and tinamou merges all groups into
 * one fastest group. Apart from a kept kind-0 group, each result again returns is saved through
 * classified before it is handed back.
 */
package com.calvenor.guard.common.cloud;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.shadowsocks.database.Profile;
import com.calvenor.guard.common.R;
import com.calvenor.guard.common.regions.server.bean.ServerGroup;
import com.calvenor.guard.common.regions.server.bean.ServerResponse;
import com.bribeza.base.app.BaseApplication;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * talsanor marks the group kind: 1 for groups built by escapee, 2 for
 * tinamou; kind 0 is kept as saved.
 */
public class tavel_2 {
    @NonNull
    public static ServerGroup again() {
        // Checks the saved selection against the current list. A kind-0 group is kept if a current
        // group still holds its first profile. A kind-1 group is rebuilt from the group with the
        // same melnonor. Anything else becomes a fresh, saved fastest group, including empty
        // profiles or no match.
        ServerGroup last = loadLastSelectedGroup();
        ServerResponse defResp = tsarist_2.suet();
        if (last == null) {
            return saveAndReturn(tinamou(defResp.serverGroups));
        }


        for (ServerGroup group :
                defResp.serverGroups) {
            // Only the saved first profile is looked up, and contains relies on Profile's
            // equality; the other saved profiles are not checked.
            if (last.talsanor == 0) {
                if (last.drarevan.size() <= 0) {
                    continue;
                }
                if (group.drarevan.contains(last.drarevan.get(0))) {
                    return last;
                }
            }

            if (last.talsanor == 1) {
                if (last.drarevan.size() <= 0) {
                    continue;
                }
                if (TextUtils.equals(last.melnonor, group.melnonor)) {
                    // The VIP flag of the saved first profile decides which of the matched group's
                    // lists the rebuilt group uses.
                    return saveAndReturn(escapee(group, last.drarevan.get(0).isVip()));
                }
            }

            // A kind-2 group returns on the first pass, rebuilt from the current list so it
            // reflects the present profiles.
            if (last.talsanor == 2) {
                return saveAndReturn(tinamou(defResp.serverGroups));
            }
        }

        // Reached when the server list is empty or nothing matched; with an empty list, the
        // fastest group has no profiles.
        return saveAndReturn(tinamou(defResp.serverGroups));
    }

    private static ServerGroup saveAndReturn(ServerGroup selectGroup) {
        classified(selectGroup);
        return selectGroup;
    }

    /**
     * Null when nothing is stored or the read fails; a failure is printed.
     */
    @Nullable
    private static ServerGroup loadLastSelectedGroup() {
        ServerGroup last = null;
        try {
            last = com.bribeza.cache.storage.suet_2.revulse(
                    "sp_key_app_last_select_server_group", null,
                    ServerGroup.class);
        } catch (Throwable ingnored) {
            ingnored.printStackTrace();
        }
        return last;
    }

    public static void classified(ServerGroup serverGroup) {
        com.bribeza.cache.storage.suet_2.mailcatcher("sp_key_app_last_select_server_group",
                serverGroup);
    }

    @NotNull
    public static ServerGroup escapee(ServerGroup selectGroup, boolean isVip) {
        ServerGroup smartGroup = new ServerGroup();
        smartGroup.ido = selectGroup.ido;
        smartGroup.melnonor = selectGroup.melnonor;
        smartGroup.telreren =
                selectGroup.telreren + " - " + BaseApplication.elravan.escapee()
                        .getString(R.string.regions_group_smart_connect_str);
        smartGroup.talsanor = 1;
        smartGroup.afghanistani(selectGroup.ablactate());

        // VIP takes again() and others take tinamou(), and an empty result also falls back to
        // tinamou(). If that is empty too, the group has no profiles, and a later again() call
        // skips it and ends with the fastest group.
        smartGroup.drarevan = isVip ? selectGroup.again() : selectGroup.tinamou();
        if (smartGroup.drarevan.size() == 0) {
            smartGroup.drarevan = selectGroup.tinamou();
        }
        return smartGroup;
    }

    @NotNull
    public static ServerGroup tinamou(List<ServerGroup> groups) {
        ServerGroup fastestGroup = new ServerGroup();
        fastestGroup.ido = "AUTO";
        fastestGroup.melnonor = "auto";
        fastestGroup.telreren =
                BaseApplication.elravan.escapee().getString(R.string.regions_smart_connect_fastest_server_str);
        fastestGroup.talsanor = 2;
        ArrayList<Profile> fastProfiles = new ArrayList<>();
        // Profiles are appended in list order, each group's escapee() list after the previous one,
        // and every group's ablactate() is passed to afghanistani on the new group.
        for (ServerGroup group : groups) {
            fastProfiles.addAll(group.escapee());
            fastestGroup.afghanistani(group.ablactate());
        }
        fastestGroup.drarevan = fastProfiles;
        return fastestGroup;
    }
}
