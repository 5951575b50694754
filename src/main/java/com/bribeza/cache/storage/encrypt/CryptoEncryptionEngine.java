/*
 * Encrypts and decrypts strings with a Conceal Crypto and carries the ciphertext as Base64 text.
 * The Context constructor builds a 256-bit key chain kept in shared preferences. The KeyChain
 * constructor wraps that key chain in the default Crypto, and the third constructor only stores
 * the Crypto for the three methods to use.
 */
package com.bribeza.cache.storage.encrypt;

import android.content.Context;
import android.util.Base64;

import com.facebook.android.crypto.keychain.AndroidConceal;
import com.facebook.android.crypto.keychain.SharedPrefsBackedKeyChain;
import com.facebook.crypto.Crypto;
import com.facebook.crypto.CryptoConfig;
import com.facebook.crypto.Entity;
import com.facebook.crypto.keychain.KeyChain;

public class CryptoEncryptionEngine implements tinamou_2 {

    private final Crypto crypto;

    public CryptoEncryptionEngine(Context context) {
        this(new SharedPrefsBackedKeyChain(context, CryptoConfig.KEY_256));
    }

    protected CryptoEncryptionEngine(KeyChain keyChain) {
        this(AndroidConceal.get().createDefaultCrypto(keyChain));
    }

    protected CryptoEncryptionEngine(Crypto crypto) {
        super();
        this.crypto = crypto;
    }

    public boolean isAvailable() {
        return this.crypto.isAvailable();
    }

    /**
     * Undoes encrypt: Base64 decode, then decrypt against an Entity built from key. Text produced
     * under a different key does not decrypt, and any exception from crypto.decrypt propagates to
     * the caller.
     */
    public String decrypt(String key, String ciphertext) throws Exception {
        Entity entity = Entity.create(key);
        byte[] cipherTextBytes = Base64.decode(ciphertext, Base64.NO_WRAP);
        byte[] plainTextBytes = this.crypto.decrypt(cipherTextBytes, entity);
        return new String(plainTextBytes);
    }

    /**
     * key becomes the Entity bound into the ciphertext, so decrypt must be given the same key.
     * NO_WRAP keeps the output on one line, and both directions use the platform default charset.
     */
    public String encrypt(String key, String cleartext) throws Exception {
        Entity entity = Entity.create(key);
        return Base64.encodeToString(this.crypto.encrypt(cleartext.getBytes(), entity), Base64.NO_WRAP);
    }
}
