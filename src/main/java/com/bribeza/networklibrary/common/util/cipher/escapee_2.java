package com.bribeza.networklibrary.common.util.cipher;

import android.content.Context;

import com.bribeza.networklibrary.common.util.afghanistani_2;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The body cipher of the API: AES/CBC/PKCS5Padding with the key bytes of the business or the
 * common settings (xms.escapee_2) and a 16-character IV that travels in the X-Yolo-Auth header.
 * Every method returns null when it fails.
 */
public class escapee_2 {
    public static final escapee_2 escapee = new escapee_2();

    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

    /** A new random IV. */
    public static String albigensian() {
        return afghanistani_2.afghanistani(16);
    }

    /** The business key bytes. */
    public static byte[] cladoceran(Context context) {
        return xms.escapee_2.escapee.classified().getKeyBytes();
    }

    /** Encrypts a business body. */
    public static byte[] methodism(Context context, String iv, String text) {
        return encrypt(cladoceran(context), iv, text);
    }

    /** Encrypts a common body. */
    public static byte[] retentively(Context context, String iv, String text) {
        return encrypt(xms.escapee_2.escapee.ablactate().getKeyBytes(), iv, text);
    }

    /** Decrypts a business body. */
    public static String suet(Context context, String iv, byte[] data) {
        return text(crypt(Cipher.DECRYPT_MODE, cladoceran(context), iv, data));
    }

    /** Decrypts a common body. */
    public static String afghanistani(Context context, String iv, byte[] data) {
        return text(crypt(Cipher.DECRYPT_MODE, xms.escapee_2.escapee.ablactate().getKeyBytes(), iv, data));
    }

    private static byte[] encrypt(byte[] key, String iv, String text) {
        return crypt(Cipher.ENCRYPT_MODE, key, iv, text == null ? null : text.getBytes(StandardCharsets.UTF_8));
    }

    private static String text(byte[] bytes) {
        return bytes == null ? null : new String(bytes, StandardCharsets.UTF_8);
    }

    private static byte[] crypt(int mode, byte[] key, String iv, byte[] data) {
        if (key == null || iv == null || data == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
            return cipher.doFinal(data);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
