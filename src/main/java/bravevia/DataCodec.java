/*
 * Thin static helpers: Base64 without line breaks, XTEA encryption and decryption through the
 * shared XteaCipher instance with whatever key was last set on it, and a lowercase MD5 hex digest.
 */
package bravevia;

import android.text.TextUtils;
import android.util.Base64;

import java.security.MessageDigest;

public class DataCodec {
    public static String base64Encode(byte[] xteaBytes) {
        return Base64.encodeToString(xteaBytes, Base64.NO_WRAP);
    }
    /**
     * Turns the decrypted bytes into text with the platform default charset; decrypt has already
     * stripped trailing zero bytes.
     */
    public static String decryptToString(byte[] b) {
        return new String(XteaCipher.getInstance().decrypt(b));
    }
    public static byte[] encrypt(byte[] b) {
        return XteaCipher.getInstance().encrypt(b);
    }
    /**
     * Returns "" for null or empty input, otherwise 32 hex characters, or "0000" if hashing or
     * UTF-8 encoding throws and the two-byte fallback is printed.
     */
    public static String md5Hex(String org) {
        if (!TextUtils.isEmpty(org)) {
            byte[] bytes;
            try {
                final MessageDigest md = MessageDigest.getInstance("MD5");
                bytes = md.digest(org.getBytes("UTF-8"));
            } catch (Exception ex) {
                bytes = new byte[2];
            }
            StringBuilder stringBuilder = new StringBuilder(bytes.length * 2);
            for (final int b : bytes) {
                final int i = b & 0xFF;
                // Pads bytes below 0x10 so each byte gives two characters, e.g. 0x0a becomes "0a"
                // rather than "a".
                if (i < 0x10) {
                    stringBuilder.append("0");
                }
                stringBuilder.append(Integer.toHexString(i));
            }
            return stringBuilder.toString().toLowerCase();
        } else {
            return "";
        }
    }
}
