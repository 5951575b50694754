package com.github.shadowsocks.database;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

/**
 * Stand-in for the shadowsocks server profile, with the fields this app adds (region, group,
 * weight, VIP, score ...). Gson reads it from the server list by the names below; it travels in
 * Parcels. Profiles sort by weight, the highest first.
 */
public class Profile implements Parcelable, Comparable<Profile> {

    @SerializedName("name")
    private String name;
    @SerializedName("host")
    private String host = "";
    @SerializedName("remote_port")
    private int remotePort;
    @SerializedName("password")
    private String password;
    @SerializedName("method")
    private String method;
    @SerializedName("mode")
    private String mode;
    @SerializedName("weight")
    private int weight;
    @SerializedName("vip")
    private boolean vip;
    @SerializedName("auto")
    private boolean auto;
    @SerializedName("city")
    private String city;
    @SerializedName("isp")
    private String isp;
    @SerializedName("gip")
    private String gip;
    @SerializedName("app_conn_limit")
    private int appConnLimit;
    @SerializedName("iso_code")
    private String isoCode;
    @SerializedName("group_id")
    private String groupId;
    private long score;
    private boolean proxyApps;
    private boolean bypass;
    private String individual;

    public Profile() {
    }

    protected Profile(Parcel in) {
        name = in.readString();
        host = in.readString();
        remotePort = in.readInt();
        password = in.readString();
        method = in.readString();
        mode = in.readString();
        weight = in.readInt();
        vip = in.readInt() != 0;
        auto = in.readInt() != 0;
        city = in.readString();
        isp = in.readString();
        gip = in.readString();
        appConnLimit = in.readInt();
        isoCode = in.readString();
        groupId = in.readString();
        score = in.readLong();
        proxyApps = in.readInt() != 0;
        bypass = in.readInt() != 0;
        individual = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(host);
        dest.writeInt(remotePort);
        dest.writeString(password);
        dest.writeString(method);
        dest.writeString(mode);
        dest.writeInt(weight);
        dest.writeInt(vip ? 1 : 0);
        dest.writeInt(auto ? 1 : 0);
        dest.writeString(city);
        dest.writeString(isp);
        dest.writeString(gip);
        dest.writeInt(appConnLimit);
        dest.writeString(isoCode);
        dest.writeString(groupId);
        dest.writeLong(score);
        dest.writeInt(proxyApps ? 1 : 0);
        dest.writeInt(bypass ? 1 : 0);
        dest.writeString(individual);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Profile> CREATOR = new Creator<Profile>() {
        @Override
        public Profile createFromParcel(Parcel in) {
            return new Profile(in);
        }

        @Override
        public Profile[] newArray(int size) {
            return new Profile[size];
        }
    };

    @Override
    public int compareTo(@NonNull Profile other) {
        return Integer.compare(other.weight, weight);
    }

    /**
     * The same server: name, host and port (a kept choice is looked up again in a fresh server list).
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Profile)) return false;
        Profile that = (Profile) other;
        return remotePort == that.remotePort && java.util.Objects.equals(name, that.name)
                && java.util.Objects.equals(host, that.host);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(name, host, remotePort);
    }

    /**
     * host:port, with an IPv6 host in brackets.
     */
    public String getFormattedAddress() {
        return (host.contains(":") ? "[" + host + "]" : host) + ":" + remotePort;
    }

    public String getName() {
        return name;
    }

    public String getHost() {
        return host;
    }

    public int getRemotePort() {
        return remotePort;
    }

    public String getPassword() {
        return password;
    }

    public String getMethod() {
        return method;
    }

    public String getMode() {
        return mode;
    }

    public int getWeight() {
        return weight;
    }

    public boolean isVip() {
        return vip;
    }

    public boolean isAuto() {
        return auto;
    }

    public String getCity() {
        return city;
    }

    public String getIsp() {
        return isp;
    }

    public String getGip() {
        return gip;
    }

    public int getAppConnLimit() {
        return appConnLimit;
    }

    public String getIsoCode() {
        return isoCode;
    }

    public void setIsoCode(String isoCode) {
        this.isoCode = isoCode;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public long getScore() {
        return score;
    }

    public void setScore(long score) {
        this.score = score;
    }

    public void setProxyApps(boolean proxyApps) {
        this.proxyApps = proxyApps;
    }

    public void setBypass(boolean bypass) {
        this.bypass = bypass;
    }

    public void setIndividual(String individual) {
        this.individual = individual;
    }
}
