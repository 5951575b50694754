package com.github.shadowsocks.database;

/**
 * Stand-in: the shadowsocks transport modes this client can run; a profile with another mode is
 * left out of the server choice.
 */
public enum SsMode {
    TCP_ONLY("tcp_only"),
    TCP_AND_UDP("tcp_and_udp");

    private final String mode;

    SsMode(String mode) {
        this.mode = mode;
    }

    public String getMode() {
        return mode;
    }
}
