/*
 * Checks AesCrypto both ways. With a fixed IV the ciphertext is deterministic and is compared
 * whole. With a random IV (the true flag) each encryption differs, yet a fresh instance still
 * decrypts, so the IV has to travel inside the ciphertext. A wrong key must surface as
 * PubNubException carrying CRYPTO_ERROR.
 */
package com.pubnub.internal.vendor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import com.pubnub.api.PubNubError;
import com.pubnub.api.PubNubException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AesCryptoTest {
    private static final String TEXT = "Pubnub Messaging API 1";

    @Test
    public void staticIvMatchesAesCbcWithTheHashedKey() throws Exception {
        // AES-256-CBC, key = first 32 hex chars of SHA-256("enigma"), IV "0123456789012345" (openssl)
        String cipherText = "dyeYNg3Ngd800QkdA0pSmuQnojMtZ2nndc7imcQL+FM=";
        assertEquals(cipherText, new AesCrypto("enigma").encrypt(TEXT));
        assertEquals(TEXT, new AesCrypto("enigma").decrypt(cipherText));
    }

    @Test
    public void randomIvTravelsInFrontOfTheCipherText() throws Exception {
        AesCrypto crypto = new AesCrypto("enigma", true);
        String first = crypto.encrypt(TEXT);
        assertNotEquals(first, crypto.encrypt(TEXT));
        assertEquals(TEXT, new AesCrypto("enigma", true).decrypt(first));
    }

    @Test
    public void wrongKeyFailsAsCryptoError() {
        String cipherText = "dyeYNg3Ngd800QkdA0pSmuQnojMtZ2nndc7imcQL+FM=";
        // Must come out as PubNubException; any other exception type fails assertThrows.
        PubNubException e = assertThrows(PubNubException.class, () -> new AesCrypto("other").decrypt(cipherText));
        assertEquals(PubNubError.CRYPTO_ERROR, e.getPubnubError());
    }
}
