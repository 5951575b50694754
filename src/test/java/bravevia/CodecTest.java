/*
 * Runs under Robolectric and checks two things. KeyProvider derives its two keys from the static
 * fields set on net.garrimex.a.tinamou_2, and DataCodec encrypts a body with the key set on the
 * XteaCipher instance and decrypts it back. A five-character key is refused with
 * IllegalArgumentException.
 */
package bravevia;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CodecTest {

    @Test
    public void keysComeFromTheAppIdAndKey() {
        net.garrimex.a.tinamou_2.escapee = "abcdefghijklmnopqrst";
        net.garrimex.a.tinamou_2.tinamou = "KeY42";
        // md5("ONMLKJIHG_and")[3..19] and md5("key42abcdefghijklmnopqrst")[0..16]
        assertEquals("359ee108e5fa4fa5", KeyProvider.primaryKey());
        assertEquals("cd52bfa5601b7662", KeyProvider.secondaryKey());
    }

    @Test
    public void bodiesEncryptInZeroPaddedBlocksAndDecryptBack() {
        // DataCodec is expected to use this shared instance, so the key must be set before
        // encrypting.
        XteaCipher.getInstance().setKey("359ee108e5fa4fa5");
        byte[] body = "{\"k\":\"help desk\"}".getBytes(StandardCharsets.UTF_8);
        byte[] encrypted = DataCodec.encrypt(body);
        // 17 bytes -> three 8-byte blocks (value worked out apart from this code)
        assertArrayEquals(Base64.decode("Xviz8nYRxskWBsP/omR4+ZxWenepGxMQ", Base64.DEFAULT), encrypted);
        // Decryption has to drop the seven zero padding bytes; otherwise the string would end in
        // NUL characters.
        assertEquals("{\"k\":\"help desk\"}", DataCodec.decryptToString(encrypted));
    }

    @Test
    public void keyMustBeSixteenCharacters() {
        assertThrows(IllegalArgumentException.class, () -> XteaCipher.getInstance().setKey("short"));
    }
}
