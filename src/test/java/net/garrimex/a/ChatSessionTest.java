/*
 * Checks ChatSession's request key. A valid id is trimmed and percent-encoded, with a space as
 * %20. null, empty, "0" and "-1" fall back to the device key that init sets. The state is static,
 * so each test calls init first.
 */
package net.garrimex.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChatSessionTest {

    @Test
    public void keyEncodesTheRequestIdAndKeepsTheDeviceIdForInvalidOnes() {
        ChatSession.init(RuntimeEnvironment.getApplication());
        String deviceKey = ChatSession.requestKey;
        assertFalse(deviceKey.isEmpty());
        assertEquals("a%20b%2Fc%2Bd%23e%7Cf", ChatSession.buildKey(" a b/c+d#e|f "));
        for (String invalid : new String[]{null, "", "0", "-1"}) {
            assertFalse(ChatSession.isValidId(invalid));
            assertEquals(deviceKey, ChatSession.buildKey(invalid));
        }
    }

    @Test
    public void updateFlagsARefreshOnlyWhenTheKeyChanges() {
        ChatSession.init(RuntimeEnvironment.getApplication());
        // needsRefresh is static and may be left true by earlier code, so it is cleared before the
        // checks.
        SdkConfig.needsRefresh = false;
        // "-1" is invalid, so the key stays the device key and no refresh should be flagged.
        ChatSession.update("-1", false);
        assertFalse(SdkConfig.needsRefresh);
        ChatSession.update("user 7", true);
        assertEquals("user%207", ChatSession.requestKey);
        assertTrue(ChatSession.forceRefresh);
        assertTrue(SdkConfig.needsRefresh);
    }
}
