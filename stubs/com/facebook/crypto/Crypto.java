/*
 * Encrypts with a fresh IV on each call and decrypts by splitting that IV back off the front.
 */
package com.facebook.crypto;

import com.facebook.crypto.keychain.KeyChain;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for Facebook Conceal's Crypto on javax.crypto: AES-GCM with the key chain's key, the
 * entity's bytes as associated data, and output laid out as IV followed by cipher text and tag.
 */
public class Crypto {

    private final KeyChain keyChain;
    private final CryptoConfig config;

    public Crypto(KeyChain keyChain, CryptoConfig config) {
        this.keyChain = keyChain;
        this.config = config;
    }

    public boolean isAvailable() {
        try {
            Cipher.getInstance("AES/GCM/NoPadding");
            return true;
        } catch (GeneralSecurityException e) {
            return false;
        }
    }

    /**
     * Conceal puts a two-byte version and config header before the IV; this output starts with the
     * IV itself.
     */
    public byte[] encrypt(byte[] plainText, Entity entity) throws GeneralSecurityException {
        byte[] iv = keyChain.getNewIV();
        Cipher cipher = cipher(Cipher.ENCRYPT_MODE, iv, entity);
        byte[] sealed = cipher.doFinal(plainText);
        byte[] out = new byte[iv.length + sealed.length];
        System.arraycopy(iv, 0, out, 0, iv.length);
        System.arraycopy(sealed, 0, out, iv.length, sealed.length);
        return out;
    }

    public byte[] decrypt(byte[] cipherText, Entity entity) throws GeneralSecurityException {
        if (cipherText.length < config.ivLength + config.tagLength) {
            throw new GeneralSecurityException("cipher text too short");
        }
        byte[] iv = new byte[config.ivLength];
        System.arraycopy(cipherText, 0, iv, 0, iv.length);
        Cipher cipher = cipher(Cipher.DECRYPT_MODE, iv, entity);
        return cipher.doFinal(cipherText, iv.length, cipherText.length - iv.length);
    }

    private Cipher cipher(int mode, byte[] iv, Entity entity) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(mode, new SecretKeySpec(keyChain.getCipherKey(), "AES"),
                new GCMParameterSpec(config.tagLength * 8, iv));
        cipher.updateAAD(entity.getBytes());
        return cipher;
    }
}
