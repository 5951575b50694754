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

/**
 * Parcelable group of server profiles, filled by Gson through the SerializedName keys.
 * responseSource is neither written to nor read from the Parcel, so it is null after unparcelling.
 */
public class ServerGroup implements Parcelable {
    @SerializedName("iso_code")
    public String isoCode;
    @SerializedName("group_id")
    public String groupId;
    @SerializedName("desc")
    public String description;
    @SerializedName("normal_show_cnt")
    public int normalShowCount;
    @SerializedName("vip_show_cnt")
    public int vipShowCount;
    @SerializedName("servers")
    public ArrayList<Profile> servers;
    public int type;

    private String responseSource;
    public ServerGroup() {
    }

    public String getResponseSource() {
        return responseSource;
    }

    public void setResponseSource(String responseSource) {
        this.responseSource = responseSource;
    }

    /**
     * Sorts servers in place, so the field's own order changes too. Each profile is stamped with
     * this group's isoCode and groupId before filtering. A null server list yields an empty list.
     */
    @NonNull
    public ArrayList<Profile> getVipProfiles() {
        ArrayList<Profile> list = new ArrayList<>();

        if (servers == null) {
            return list;
        }

        Collections.sort(servers);

        for (Profile server : servers) {
            server.setIsoCode(isoCode);
            server.setGroupId(groupId);

            if (server.isVip()) {
                list.add(server);
            }
        }

        return list;
    }

    /**
     * Any unrecognised type falls back to "all-smart".
     */
    public String getModeName() {
        String modeName;
        switch (type) {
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

    @NonNull
    public List<Profile> getAutoProfiles() {
        List<Profile> list = new ArrayList<>();

        if (servers == null) {
            return list;
        }

        Collections.sort(servers);

        for (Profile server : servers) {
            server.setIsoCode(isoCode);
            server.setGroupId(groupId);

            if (server.isAuto()) {
                list.add(server);
            }
        }

        return list;
    }

    // Narrows to profiles whose address gets a positive value from the optimizer, if any do
    @NonNull
    public List<Profile> getPreferredVipProfiles() {
        List<Profile> list = getVipProfiles();
        // A single candidate is returned without querying the optimizer. An empty list falls
        // through the loop and is returned empty.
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

    /**
     * Null servers gives false. For the smart types every server must be VIP, so an empty list
     * gives true. SINGLE is VIP only when there is exactly one server and it is VIP. Any other
     * type gives false.
     */
    public boolean isVipOnly() {
        if (servers == null) {
            return false;
        }

        boolean isVip = false;
        if (type == GroupType.ALL_SMART || type == GroupType.GROUP_SMART) {
            isVip = true;
            for (Profile profile : servers) {
                isVip = profile.isVip();

                if (!isVip) {
                    break;
                }
            }
        } else if (type == GroupType.SINGLE) {
            if (servers.size() == 1) {
                isVip = servers.get(0).isVip();
            }
        }
        return isVip;
    }

    /**
     * The key names the selection mode. For example, groupId "g1" gives "g1_single" or "g1_smart".
     * ALL_SMART and unknown types all share "smart", whatever the groupId.
     */
    public String getGroupKey() {
        String groupKey;
        switch (type) {
            case GroupType.SINGLE:
                groupKey = groupId + "_single";
                break;
            case GroupType.GROUP_SMART:
                groupKey = groupId + "_smart";
                break;
            case GroupType.ALL_SMART:
            default:
                groupKey = "smart";
                break;
        }
        return groupKey;
    }

    /**
     * The complement of getVipProfiles: the same in-place sort and stamping, keeping only non-VIP
     * profiles.
     */
    @NonNull
    public ArrayList<Profile> getNormalProfiles() {
        ArrayList<Profile> list = new ArrayList<>();

        if (servers == null) {
            return list;
        }

        Collections.sort(servers);

        for (Profile server : servers) {
            server.setIsoCode(isoCode);
            server.setGroupId(groupId);

            if (!server.isVip()) {
                list.add(server);
            }
        }

        return list;
    }

    // Narrows to profiles whose address gets a positive value from the optimizer, if any do
    @NonNull
    public List<Profile> getPreferredNormalProfiles() {
        List<Profile> list = getNormalProfiles();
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

    /**
     * The write order must match the Parcel constructor field for field. Reordering either side
     * misreads every value after the change.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.isoCode);
        dest.writeString(this.groupId);
        dest.writeString(this.description);
        dest.writeInt(this.normalShowCount);
        dest.writeInt(this.vipShowCount);
        dest.writeTypedList(this.servers);
        dest.writeInt(this.type);
    }

    protected ServerGroup(Parcel in) {
        this.isoCode = in.readString();
        this.groupId = in.readString();
        this.description = in.readString();
        this.normalShowCount = in.readInt();
        this.vipShowCount = in.readInt();
        this.servers = in.createTypedArrayList(Profile.CREATOR);
        this.type = in.readInt();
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
     * Values held in type, which is parcelled as a plain int.
     */
    public class GroupType {
        public static final int SINGLE = 0;
        public static final int GROUP_SMART = 1;
        public static final int ALL_SMART = 2;
    }
}
