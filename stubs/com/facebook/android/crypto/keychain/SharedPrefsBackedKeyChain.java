/*
 * The key is read once per instance, either from the crypto preferences or as config.keyLength
 * fresh random bytes saved there with commit; each IV is config.ivLength new random bytes.
 */
package com.facebook.android.crypto.keychain;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.facebook.crypto.CryptoConfig;
import com.facebook.crypto.keychain.KeyChain;

import java.security.SecureRandom;

/**
 * Stand-in for Facebook Conceal's SharedPrefsBackedKeyChain: a random key, made on first use and
 * kept in the app's SharedPreferences, so that what was encrypted reads back after a restart.
 */
public class SharedPrefsBackedKeyChain implements KeyChain {

    private static final String PREFS = "crypto";
    private static final String CIPHER_KEY = "cipher_key";

    private final SharedPreferences preferences;
    private final CryptoConfig config;
    private final SecureRandom random = new SecureRandom();
    private byte[] cipherKey;

    public SharedPrefsBackedKeyChain(Context context, CryptoConfig config) {
        this.preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        this.config = config;
    }

    @Override
    public synchronized byte[] getCipherKey() {
        if (cipherKey == null) {
            String saved = preferences.getString(CIPHER_KEY, null);
            if (saved != null) {
                cipherKey = Base64.decode(saved, Base64.NO_WRAP);
            } else {
                cipherKey = new byte[config.keyLength];
                random.nextBytes(cipherKey);
                preferences.edit().putString(CIPHER_KEY, Base64.encodeToString(cipherKey, Base64.NO_WRAP)).commit();
            }
        }
        return cipherKey;
    }

    @Override
    public byte[] getNewIV() {
        byte[] iv = new byte[config.ivLength];
        random.nextBytes(iv);
        return iv;
    }
}
