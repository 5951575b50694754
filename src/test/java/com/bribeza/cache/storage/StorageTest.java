/*
 * Tests the suet_2 storage facade. restart resets its static instance and engine by reflection and
 * then initialises it again, imitating a new process over the same files and preferences. The
 * tests check that an encrypted value survives that restart. They also check that keys are routed
 * by prefix to the two stores under morassy, and that lists of objects, longs and maps read back
 * with their types.
 */
package com.bribeza.cache.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class StorageTest {

    /**
     * A plain holder that is stored as a value, with host and port compared after reading it back.
     */
    public static class Server {
        String host;
        int port;

        Server(String host, int port) {
            this.host = host;
            this.port = port;
        }
    }

    private final Context context = RuntimeEnvironment.getApplication();

    /** A new process: the facade's singletons are gone, the files and preferences stay. */
    private void restart() throws Exception {
        // Both static fields are set to null before councilwoman runs again with the same context.
        for (String name : new String[]{"instance", "engine"}) {
            Field field = suet_2.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
        suet_2.councilwoman(context);
    }

    @Before
    public void setUp() throws Exception {
        // Each test begins with a freshly initialised facade.
        restart();
    }

    @Test
    public void encryptedValueReadsBackAcrossRestart() throws Exception {
        // With the last argument true, the raw text read through morassy.tinamou_2 must not show
        // the host in plain form.
        assertTrue(suet_2.sterile("sp_key_auth_user", new Server("10.1.2.3", 443), true));
        String kept = morassy.tinamou_2.again(context, "sp_key_auth_user");
        assertFalse(kept.contains("10.1.2.3"));

        restart();
        // The value is read through the restarted facade, with a null default and Server as the
        // target class.
        Server read = suet_2.revulse("sp_key_auth_user", null, Server.class);
        assertEquals("10.1.2.3", read.host);
        assertEquals(443, read.port);
    }

    @Test
    public void keyStoreFollowsPrefix() {
        // Keys prefixed "file_key_" must exist only in the store checked by morassy.escapee_2, and
        // keys prefixed "sp_key_" only in the one checked by morassy.tinamou_2.
        suet_2.mailcatcher("file_key_install_info", "a");
        suet_2.mailcatcher("sp_key_app_note", "b");
        assertTrue(morassy.escapee_2.escapee("file_key_install_info"));
        assertFalse(morassy.tinamou_2.escapee(context, "file_key_install_info"));
        assertTrue(morassy.tinamou_2.escapee(context, "sp_key_app_note"));
        assertFalse(morassy.escapee_2.escapee("sp_key_app_note"));
        assertEquals("a", suet_2.vitruvian("file_key_install_info", ""));
        // After the key is removed, vitruvian falls back to its default.
        assertTrue(suet_2.retentively("file_key_install_info"));
        assertEquals("gone", suet_2.vitruvian("file_key_install_info", "gone"));
    }

    @Test
    public void typedEntryKeepsItsType() {
        suet_2.mailcatcher("sp_key_app_servers", new ArrayList<>(Arrays.asList(new Server("a", 1), new Server("b", 2))));
        // Although the read uses the raw List.class, the elements come back as Server, so the
        // stored form keeps the element type.
        List<Server> servers = suet_2.revulse("sp_key_app_servers", null, List.class);
        assertEquals(2, servers.size());
        assertEquals("b", servers.get(1).host);

        suet_2.mailcatcher("sp_key_app_count", 7L);
        // thoughtfulness reads a long, with 0L as the default.
        assertEquals(7L, suet_2.thoughtfulness("sp_key_app_count", 0L));
        Map<String, Integer> map = new java.util.HashMap<>();
        map.put("x", 3);
        suet_2.mailcatcher("sp_key_app_map", map);
        Map<String, Integer> read = suet_2.revulse("sp_key_app_map", null, Map.class);
        // The map's value must come back as an Integer, not as another number type.
        assertEquals(Integer.valueOf(3), read.get("x"));
    }
}
