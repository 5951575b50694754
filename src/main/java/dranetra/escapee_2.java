/*
 * Computes an HMAC-MD5 of text or bytes with a UTF-8 key and returns it as lowercase hex. Both
 * overloads return null for missing input or any crypto or encoding failure, so callers must
 * handle null.
 */
package dranetra;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * HMAC-MD5实现，结果为小写十六进制字符串
 */
public class escapee_2 {

    /**
     * Standard JCA algorithm name. Mac.getInstance throws NoSuchAlgorithmException when no
     * provider offers it.
     */
    private static final String HMAC_ALGORITHM = "HmacMD5";

    @Nullable
    public static String escapee(@Nullable String value, @Nullable String key) {
        // A null or empty value or key gives null rather than an exception. SecretKeySpec would
        // also reject an empty key.
        if (TextUtils.isEmpty(value) || TextUtils.isEmpty(key)) {
            return null;
        }
        try {
            SecretKeySpec keySpec = new SecretKeySpec(key.getBytes("utf-8"), HMAC_ALGORITHM);
            Mac mac = Mac.getInstance(HMAC_ALGORITHM);
            mac.init(keySpec);
            // MD5 gives a 16-byte tag, so a successful result is 32 hex characters long.
            byte[] bytes = mac.doFinal(value.getBytes("utf-8"));
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < bytes.length; i++) {
                // Masking with 0xFF maps the signed byte to 0..255, so -1 prints as ff, not
                // ffffffff. A value below 16 gets a leading zero, so 10 becomes 0a and every byte
                // stays two characters.
                String shaHex = Integer.toHexString(bytes[i] & 0xFF);
                if (shaHex.length() == 1) {
                    stringBuffer.append('0');
                }
                stringBuffer.append(shaHex);
            }
            return stringBuffer.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Nullable
    public static String escapee(byte[] value, @Nullable String key) {
        // Byte overload with the same steps. An empty array is not rejected and still produces a
        // tag, whereas an empty string returns null.
        if (value == null || TextUtils.isEmpty(key)) {
            return null;
        }
        try {
            SecretKeySpec keySpec = new SecretKeySpec(key.getBytes("utf-8"), HMAC_ALGORITHM);
            Mac mac = Mac.getInstance(HMAC_ALGORITHM);
            mac.init(keySpec);
            byte[] bytes = mac.doFinal(value);
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < bytes.length; i++) {
                String shaHex = Integer.toHexString(bytes[i] & 0xFF);
                if (shaHex.length() == 1) {
                    stringBuffer.append('0');
                }
                stringBuffer.append(shaHex);
            }
            return stringBuffer.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

}
