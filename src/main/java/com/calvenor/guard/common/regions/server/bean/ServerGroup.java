/*
 * Holds one server group read from JSON by Gson through the SerializedName keys, and can be passed
 * between Android components as a Parcelable. The list builders sort drarevan in place and stamp
 * each Profile with the group's ido and melnonor, then keep the VIP, non-VIP or auto profiles.
 * hormonal and tsarist narrow the VIP and non-VIP results further through tsarist_2.tavel.
 * talsanor holds a GroupType value that picks the mode name, the key from tavel and the rule in
 * suet. responseSource is set from outside through afghanistani and does not travel through the
 * parcel.
 */
package com.calvenor.guard.common.regions.server.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.github.shadowsocks.database.Profile;
import com.github.shadowsocks.optimizer.tsarist_2;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ServerGroup implements Parcelable {
    @SerializedName("iso_code")
    public String ido;
    @SerializedName("group_id")
    public String melnonor;
    @SerializedName("desc")
    public String telreren;
    @SerializedName("normal_show_cnt")
    public int normalShowCount;
    @SerializedName("vip_show_cnt")
    public int vipShowCount;
    @SerializedName("servers")
    public ArrayList<Profile> drarevan;
    /**
     * One of the GroupType constants; it has no SerializedName, so Gson matches it by the field
     * name itself.
     */
    public int talsanor;

    /**
     * Not written to the parcel, so a group rebuilt from a Parcel has it null until afghanistani
     * runs again.
     */
    private String responseSource;
    public ServerGroup() {
    }

    public String ablactate() {
        return responseSource;
    }

    public void afghanistani(String responseSource) {
        this.responseSource = responseSource;
    }

    /**
     * Sorts servers in place, so the field's own order changes too. Each profile is stamped with
     * this group's ido and melnonor before filtering. A null server list yields an empty list.
     */
    @NonNull
    public ArrayList<Profile> again() {
        ArrayList<Profile> list = new ArrayList<>();

        if (drarevan == null) {
            return list;
        }

        Collections.sort(drarevan);

        for (Profile server : drarevan) {
            // Stamping changes the Profile objects held in drarevan itself, so every later reader
            // of the field sees this group's ido and melnonor too.
            server.setIsoCode(ido);
            server.setGroupId(melnonor);

            if (server.isVip()) {
                list.add(server);
            }
        }

        return list;
    }

    /**
     * Any talsanor other than SINGLE or GROUP_SMART, for example 5, falls through to "all-smart",
     * as in the default branch of tavel.
     */
    public String classified() {
        String modeName;
        switch (talsanor) {
            case ServerGroup.GroupType.SINGLE:
                modeName = "single-server";
                break;
            case ServerGroup.GroupType.GROUP_SMART:
                modeName = "group-smart";
                break;
            case ServerGroup.GroupType.ALL_SMART:
            default:
                modeName = "all-smart";
                break;
        }
        return modeName;
    }

    /**
     * Same in-place sort and stamping as again, but keeps profiles whose isAuto is true, whatever
     * their VIP status; a null drarevan gives an empty list.
     */
    @NonNull
    public List<Profile> escapee() {
        List<Profile> list = new ArrayList<>();

        if (drarevan == null) {
            return list;
        }

        Collections.sort(drarevan);

        for (Profile server : drarevan) {
            server.setIsoCode(ido);
            server.setGroupId(melnonor);

            if (server.isAuto()) {
                list.add(server);
            }
        }

        return list;
    }

    // Narrows to profiles whose address gets a positive value from the optimizer, if any do
    @NonNull
    public List<Profile> hormonal() {
        List<Profile> list = again();
        // A single VIP server comes back as is, without asking tsarist_2.tavel; an empty list also
        // comes back unchanged after the loop.
        if (list.size() == 1) {
            return list;
        }

        List<Profile> listIPv6 = new ArrayList<>();
        for (Profile profile : list) {
            if (tsarist_2.tavel(profile.getFormattedAddress()) > 0) {
                listIPv6.add(profile);
            }
        }

        // Example: of three VIP servers only the second gets a positive value, so just that one is
        // returned; if none do, all three come back.
        return listIPv6.size() > 0 ? listIPv6 : list;
    }

    /**
     * For the two smart types the result is true only when every profile is VIP: the loop stops at
     * the first non-VIP one, and an empty list keeps the initial true. SINGLE is true only for
     * exactly one server that is VIP; other talsanor values and a null list give false.
     */
    public boolean suet() {
        if (drarevan == null) {
            return false;
        }

        boolean isVip = false;
        if (talsanor == GroupType.ALL_SMART || talsanor == GroupType.GROUP_SMART) {
            isVip = true;
            for (Profile profile : drarevan) {
                isVip = profile.isVip();

                if (!isVip) {
                    break;
                }
            }
        } else if (talsanor == GroupType.SINGLE) {
            if (drarevan.size() == 1) {
                isVip = drarevan.get(0).isVip();
            }
        }
        return isVip;
    }

    /**
     * The key names the selection mode. For example, melnonor "g1" gives "g1_single" or "g1_smart".
     * ALL_SMART and unknown types all share "smart", whatever the melnonor.
     */
    public String tavel() {
        String groupKey;
        switch (talsanor) {
            case GroupType.SINGLE:
                // A null melnonor is concatenated as text, giving "null_single" here and
                // "null_smart" below.
                groupKey = melnonor + "_single";
                break;
            case GroupType.GROUP_SMART:
                groupKey = melnonor + "_smart";
                break;
            case GroupType.ALL_SMART:
            default:
                groupKey = "smart";
                break;
        }
        return groupKey;
    }

    /**
     * The complement of again: the same in-place sort and stamping, keeping only non-VIP
     * profiles.
     */
    @NonNull
    public ArrayList<Profile> tinamou() {
        ArrayList<Profile> list = new ArrayList<>();

        if (drarevan == null) {
            return list;
        }

        Collections.sort(drarevan);

        for (Profile server : drarevan) {
            server.setIsoCode(ido);
            server.setGroupId(melnonor);

            if (!server.isVip()) {
                list.add(server);
            }
        }

        return list;
    }

    // Narrows to profiles whose address gets a positive value from the optimizer, if any do
    @NonNull
    public List<Profile> tsarist() {
        // The non-VIP counterpart of hormonal, with the same one-element shortcut and fallback to
        // the full list.
        List<Profile> list = tinamou();
        if (list.size() == 1) {
            return list;
        }

        List<Profile> listIPv6 = new ArrayList<>();
        for (Profile profile : list) {
            if (tsarist_2.tavel(profile.getFormattedAddress()) > 0) {
                listIPv6.add(profile);
            }
        }

        return listIPv6.size() > 0 ? listIPv6 : list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order must match the read order in the Parcel constructor field by field;
        // reordering either side shifts every later value.
        dest.writeString(this.ido);
        dest.writeString(this.melnonor);
        dest.writeString(this.telreren);
        dest.writeInt(this.normalShowCount);
        dest.writeInt(this.vipShowCount);
        dest.writeTypedList(this.drarevan);
        dest.writeInt(this.talsanor);
    }

    protected ServerGroup(Parcel in) {
        this.ido = in.readString();
        this.melnonor = in.readString();
        this.telreren = in.readString();
        this.normalShowCount = in.readInt();
        this.vipShowCount = in.readInt();
        this.drarevan = in.createTypedArrayList(Profile.CREATOR);
        this.talsanor = in.readInt();
    }

    public static final Creator<ServerGroup> CREATOR = new Creator<ServerGroup>() {
        @Override
        public ServerGroup createFromParcel(Parcel source) {
            return new ServerGroup(source);
        }

        @Override
        public ServerGroup[] newArray(int size) {
            return new ServerGroup[size];
        }
    };

    /**
     * Values stored in talsanor; as compile-time constants they can serve as the switch case
     * labels above.
     */
    public class GroupType {
        public static final int SINGLE = 0;
        public static final int GROUP_SMART = 1;
        public static final int ALL_SMART = 2;
    }
}
