/*
 * One shared instance; each Crypto it creates uses 256-bit keys.
 */
package com.facebook.android.crypto.keychain;

import com.facebook.crypto.Crypto;
import com.facebook.crypto.CryptoConfig;
import com.facebook.crypto.keychain.KeyChain;

/**
 * Stand-in for Facebook Conceal's AndroidConceal: builds the default (256-bit) Crypto.
 */
public class AndroidConceal {

    private static final AndroidConceal INSTANCE = new AndroidConceal();

    public static AndroidConceal get() {
        return INSTANCE;
    }

    public Crypto createDefaultCrypto(KeyChain keyChain) {
        return new Crypto(keyChain, CryptoConfig.KEY_256);
    }
}
