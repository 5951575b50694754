/*
 * Encrypts and decrypts strings with AES/CBC/PKCS5Padding, using a key derived from a passphrase.
 * prepareKey turns the passphrase into a 32-byte key (the first 32 hex characters of its SHA-256)
 * and picks the IV. Without dynamicIv the IV comes from ivString and is cached after the first
 * call; with dynamicIv, fresh random bytes are made on every call. In dynamic mode encrypt
 * prefixes the IV to the ciphertext and decrypt reads it back from the first 16 bytes, so both
 * sides must use the same mode. Failures are wrapped in PubNubException through createError.
 */
package com.pubnub.internal.vendor;

import com.pubnub.api.PubNubError;
import com.pubnub.api.PubNubException;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Collections;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCrypto {
    private static final String UTF_8 = "UTF-8";
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    String cipherKey;
    byte[] keyBytes = null;
    byte[] ivBytes = null;
    String ivString = "0123456789012345";
    boolean initialized = false;
    private SecureRandom random = new SecureRandom();

    /**
     * When true, prepareKey makes a new random IV on each call and the IV travels with the
     * ciphertext. Only the (String, boolean) constructor can set this to true.
     */
    private final boolean dynamicIv;

    public AesCrypto(String cipherKey) {
        this(cipherKey, false);
    }

    public AesCrypto(String cipherKey, boolean dynamicIv) {
        this.cipherKey = cipherKey;
        this.dynamicIv = dynamicIv;
    }

    public AesCrypto(String cipherKey, String initializationVector) {
        this(cipherKey, false);
        // A null vector keeps the default ivString.
        if (initializationVector != null) {
            this.ivString = initializationVector;
        }
    }

    public static byte[] sha256(byte[] input) throws PubNubException {
        try {
            return MessageDigest.getInstance("SHA-256").digest(input);
        } catch (Exception e) {
            throw createError(0, e);
        }
    }

    public static byte[] toHex(byte[] bytes) throws PubNubException {
        StringBuffer hexString = new StringBuffer();
        for (byte aMd5bytes : bytes) {
            // Adding 0x100 forces a three-digit hex string, and dropping the first digit leaves
            // two. For example, byte 0x0A gives 10a and then 0a.
            hexString.append(Integer.toString((aMd5bytes & 0xff) + 0x100, 16).substring(1));
        }
        try {
            return hexString.toString().getBytes(UTF_8);
        } catch (UnsupportedEncodingException e) {
            throw createError(12, e);
        }
    }

    public static PubNubException createError(int code, Exception exception) {
        return new PubNubException(exception.getClass().getSimpleName() + " " + exception.getMessage() + " " + code
                , PubNubError.CRYPTO_ERROR, null, 0, null, null, Collections.emptyList(), Collections.emptyList(), exception, null, null);

    }

    public String encrypt(String original_text) throws PubNubException {
        return encrypt(original_text, 2);
    }

    public String decrypt(String cipher_text) throws PubNubException {
        return decrypt(cipher_text, 2);
    }

    public void prepareKey() throws PubNubException {
        // In static-IV mode the key is prepared only once; in dynamic mode the key and IV are
        // rebuilt on every call.
        if (initialized && !dynamicIv)
            return;
        try {
            // SHA-256 gives 32 bytes, which is 64 hex characters. Keeping the first 32 characters
            // and encoding them as UTF-8 yields a 32-byte AES-256 key made of lowercase hex
            // digits.
            this.keyBytes = new String(toHex(sha256(this.cipherKey.getBytes(UTF_8))), UTF_8).substring(0, 32).toLowerCase().getBytes(UTF_8);

            if (dynamicIv) {
                this.ivBytes = new byte[16];
                random.nextBytes(this.ivBytes);
            } else {
                this.ivBytes = this.ivString.getBytes(UTF_8);
                initialized = true;
            }

        } catch (UnsupportedEncodingException e) {
            throw createError(11, e);
        }
    }

    public String decrypt(String cipher_text, Integer base64Flags) throws PubNubException {
        try {

            prepareKey();

            byte[] cipher_bytes;
            if (dynamicIv) {
                // the first 16 bytes carry the IV
                byte[] cipher_bytes_full = tinamou_2.escapee(cipher_text, base64Flags);
                // This overwrites the random bytes prepareKey just put in ivBytes with the IV from
                // the message. Input shorter than 16 bytes throws here and is wrapped as a crypto
                // error.
                System.arraycopy(cipher_bytes_full, 0, this.ivBytes, 0, 16);
                cipher_bytes = new byte[cipher_bytes_full.length - 16];
                System.arraycopy(cipher_bytes_full, 16, cipher_bytes, 0, cipher_bytes_full.length - 16);
            } else {
                cipher_bytes = tinamou_2.escapee(cipher_text, base64Flags);
            }

            IvParameterSpec iv = new IvParameterSpec(this.ivBytes);
            SecretKeySpec skeySpec = new SecretKeySpec(this.keyBytes, "AES");
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);
            byte[] original_bytes = cipher.doFinal(cipher_bytes);
            return new String(original_bytes, UTF_8);
        } catch (Exception e) {
            throw createError(0, e);

        }
    }

    public String encrypt(String original_text, Integer base64Flags) throws PubNubException {
        try {

            prepareKey();

            IvParameterSpec iv = new IvParameterSpec(this.ivBytes);
            SecretKeySpec skeySpec = new SecretKeySpec(this.keyBytes, "AES");
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);
            // The output is the IV followed by the ciphertext: 16 IV bytes, then a multiple of 16
            // bytes, since PKCS5 padding always adds 1 to 16 bytes. For example, a 5-byte text
            // gives 16 + 16 = 32 bytes before encoding.
            if (dynamicIv) {
                byte[] encrypted = cipher.doFinal(original_text.getBytes(UTF_8));
                byte[] encryptedIVBytes = new byte[this.ivBytes.length + encrypted.length];
                System.arraycopy(this.ivBytes, 0, encryptedIVBytes, 0, this.ivBytes.length);
                System.arraycopy(encrypted, 0, encryptedIVBytes, this.ivBytes.length, encrypted.length);

                return new String(tinamou_2.tsarist(encryptedIVBytes, base64Flags), UTF_8);
            } else {
                byte[] encrypted = cipher.doFinal(original_text.getBytes(UTF_8));
                return new String(tinamou_2.tsarist(encrypted, base64Flags), UTF_8);
            }
        } catch (Exception e) {
            throw createError(0, e);
        }
    }
}
