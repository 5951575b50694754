/*
 * Implements the 32-round XTEA block cipher on 8-byte blocks through one lazily created,
 * process-wide instance. The key is shared state, so setKey must run before encrypt or decrypt,
 * and every caller sees the last key set. encrypt zero-pads to whole blocks; decrypt reverses it
 * and strips trailing zeros.
 */
package bravevia;

import android.os.Build;

import java.nio.charset.StandardCharsets;

public class XteaCipher {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed object.
     */
    private static volatile XteaCipher instance;
    private final int[] key;

    private XteaCipher() {
        key = new int[4];
    }

    /**
     * Undoes encipher on one block held as two little-endian ints by running the rounds backward,
     * restoring v1 before v0 and subtracting delta after each round.
     */
    private void decipher(int v[]) {
        int v0, v1, sum, delta = 0x9e3779b9;
        int n = 32;
        // Equals 32 times delta modulo 2^32, the value encipher's sum reaches after its last
        // round.
        sum = 0xc6ef3720;
        v0 = v[0];
        v1 = v[1];
        while(n-- > 0) {
            v1 -= ((v0 << 4) + key[2]) ^ (v0 + sum) ^ ((v0 >>> 5) + key[3]);
            v0 -= ((v1 << 4) + key[0]) ^ (v1 + sum) ^ ((v1 >>> 5) + key[1]);
            sum -= delta;
        }
        v[0] = v0;
        v[1] = v1;
    }

    public static XteaCipher getInstance() {
        // Only callers that see null take the lock; later calls read the volatile field without
        // synchronizing.
        if (null == instance) {
            synchronized (XteaCipher.class) {
                if (null == instance) {
                    instance = new XteaCipher();
                }
            }
        }
        return instance;
    }

    private void encipher(int v[]) {
        int v0, v1, sum = 0, delta = 0x9e3779b9;
        int n = 32;
        v0 = v[0];
        v1 = v[1];
        while(n-- > 0) {
            sum += delta;
            v0 += ((v1 << 4) + key[0]) ^ (v1 + sum) ^ ((v1 >>> 5) + key[1]);
            v1 += ((v0 << 4) + key[2]) ^ (v0 + sum) ^ ((v0 >>> 5) + key[3]);
        }
        v[0] = v0;
        v[1] = v1;
    }

    private byte[] trimTrailingZeros(byte[] b) {
        int len = b.length;
        // Removes the zero padding encrypt added, but also any trailing zero bytes of the original
        // data, e.g. an 8-byte block decrypting to {1,0,0,0,0,0,0,0} becomes {1}.
        while (len > 0 && b[len - 1] == 0) {
            len--;
        }
        byte[] result = new byte[len];
        System.arraycopy(b, 0, result, 0, len);
        return result;
    }

    public byte[] encrypt(byte[] s) {
        int originalLength = s.length;
        // Rounds up to a multiple of 8, e.g. 13 bytes become 16 with three zero bytes; empty input
        // gives an empty result.
        int paddedLength = ((originalLength + 7) / 8) * 8;
        byte[] paddedS = new byte[paddedLength];
        System.arraycopy(s, 0, paddedS, 0, originalLength);

        int blockCount = paddedLength / 8;
        byte[] r = new byte[paddedLength];
        for( int i = 0; i < blockCount; i++ ) {
            int[] x = new int[2];
            x[0] = ((paddedS[i * 8 + 0] & 0xff)) | ((paddedS[i * 8 + 1] & 0xff) << 8) | ((paddedS[i * 8 + 2] & 0xff) << 16) | ((paddedS[i * 8 + 3] & 0xff) << 24);
            x[1] = ((paddedS[i * 8 + 4] & 0xff)) | ((paddedS[i * 8 + 5] & 0xff) << 8) | ((paddedS[i * 8 + 6] & 0xff) << 16) | ((paddedS[i * 8 + 7] & 0xff) << 24);

            encipher(x);

            for( int k = 0; k < 4; k++ )
                r[i * 8 + k] = (byte)(x[0] >>> (k * 8));
            for( int k = 0; k < 4; k++ )
                r[i * 8 + k + 4] = (byte)(x[1] >>> (k * 8));
        }
        return r;
    }

    public XteaCipher setKey(String key) {
        // Counts characters; the key is lowercased before packing, so keys differing only in
        // letter case produce the same key words.
        if (key.length() != 16) {
            throw new IllegalArgumentException("Key length must be 16 bytes.");
        }
        byte[] keyBytes;
        if (Build.VERSION.SDK_INT >= 19) {
            keyBytes = key.toLowerCase().getBytes(StandardCharsets.UTF_8);
        } else {
            keyBytes = key.toLowerCase().getBytes();
        }
        for( int i = 0; i < 4; i++ ) {
            this.key[i] = ((keyBytes[i * 4 + 0] & 0xff))
                    | ((keyBytes[i * 4 + 1] & 0xff) << 8)
                    | ((keyBytes[i * 4 + 2] & 0xff) << 16)
                    | ((keyBytes[i * 4 + 3] & 0xff) << 24);
        }
        // Returns the shared instance so calls can chain, as in
        // getInstance().setKey(k).encrypt(data).
        return instance;
    }

    public byte[] decrypt(byte[] c) {
        // A final partial block, when the length is not a multiple of 8, stays zero in r and is
        // then trimmed away.
        int blockCount = c.length / 8;
        byte[] r = new byte[c.length];
        for( int i = 0; i < blockCount; i++ ) {
            int[] x = new int[2];
            x[0] = ((c[i * 8 + 0] & 0xff)) | ((c[i * 8 + 1] & 0xff) << 8) | ((c[i * 8 + 2] & 0xff) << 16) | ((c[i * 8 + 3] & 0xff) << 24);
            x[1] = ((c[i * 8 + 4] & 0xff)) | ((c[i * 8 + 5] & 0xff) << 8) | ((c[i * 8 + 6] & 0xff) << 16) | ((c[i * 8 + 7] & 0xff) << 24);

            decipher(x);

            for( int k = 0; k < 4; k++ )
                r[i * 8 + k] = (byte)(x[0] >>> (k * 8));
            for( int k = 0; k < 4; k++ )
                r[i * 8 + k + 4] = (byte)(x[1] >>> (k * 8));
        }
        return trimTrailingZeros(r);
    }
}
