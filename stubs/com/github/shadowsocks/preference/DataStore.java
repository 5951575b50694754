package com.github.shadowsocks.preference;

/**
 * Stand-in for shadowsocks' settings store, with the one setting read here: the service mode,
 * which is always the VPN mode ("vpn") in this app.
 */
public final class DataStore {

    private DataStore() {
    }

    public static String plug() {
        return "vpn";
    }
}
