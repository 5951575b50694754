package com.facebook.crypto;

/**
 * Stand-in for Facebook Conceal's CryptoConfig: key and IV lengths in bytes (AES-GCM, 128-bit tag).
 */
public enum CryptoConfig {
    KEY_128(16),
    KEY_256(32);

    public final int keyLength;
    public final int ivLength = 12;
    public final int tagLength = 16;

    CryptoConfig(int keyLength) {
        this.keyLength = keyLength;
    }
}
