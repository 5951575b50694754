package com.github.shadowsocks.database;

/**
 * Stand-in: the shadowsocks ciphers (AEAD) this client can run; a profile with another method is
 * left out of the server choice.
 */
public enum SsEncMethod {
    AES_128_GCM("aes-128-gcm"),
    AES_192_GCM("aes-192-gcm"),
    AES_256_GCM("aes-256-gcm"),
    CHACHA20_IETF_POLY1305("chacha20-ietf-poly1305");

    private final String method;

    SsEncMethod(String method) {
        this.method = method;
    }

    public String getMethod() {
        return method;
    }
}
