/*
 * Tests that the server list and the cloud config are fetched from the test API server, stored,
 * and read back once their in-memory copy is nulled. set writes private or static fields by
 * reflection, which lets a test drop a cached field to act like a new process, or flip a user
 * flag. setUp starts TestServer and initialises storage before each test. Each test passes its
 * stored time keys to suet_2.retentively before the first fetch. A second call made soon after a
 * fetch is expected to send no request.
 */
package com.calvenor.guard.common.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import com.bribeza.base.app.BaseApplication;
import com.bribeza.cache.storage.suet_2;
import com.bribeza.networklibrary.TestServer;
import com.calvenor.guard.common.regions.server.bean.ServerResponse;
import com.github.shadowsocks.Core;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.internal.Reflection;

/** Cloud config and server list: fetched from the replacement API, stored, read back after a restart. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class CloudDataTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * type is the class that declares the field, which need not be owner's class. owner is null
     * for a static field. setAccessible allows private fields to be written.
     */
    private static void set(Class<?> type, Object owner, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(owner, value);
    }

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        xms.escapee_2.escapee.revulse(context);
        suet_2.councilwoman(context);
    }

    @Test
    public void serverListIsFetchedStoredAndReadBack() throws Exception {
        // The Activity class is passed as a Kotlin KClass, obtained through
        // Reflection.getOrCreateKotlinClass, because Java code has no ::class syntax.
        Core.ido.downsman(RuntimeEnvironment.getApplication(), Reflection.getOrCreateKotlinClass(Activity.class), context.getPackageName());
        suet_2.retentively("sp_key_app_last_refresh_server_time");
        final AtomicReference<ServerResponse> fetched = new AtomicReference<>();
        // true asks for a request, unlike the passive call below. The callback fills an
        // AtomicReference because the response arrives on another thread while TestServer.await
        // polls it.
        tsarist_2.vidette(context, true, fetched::set);
        assertTrue(TestServer.await(() -> fetched.get() != null));
        // The fetched list has two groups and its first is remote_cfg. This tells it apart from
        // the bundled list, whose first group is default_cfg.
        assertEquals("remote_cfg", fetched.get().serverGroups.get(0).ablactate());
        assertEquals(2, fetched.get().serverGroups.size());
        // within a minute a passive fetch answers what it has, without a request
        final AtomicReference<ServerResponse> again = new AtomicReference<>();
        tsarist_2.vidette(context, false, again::set);
        // assertSame demands the very same object, not an equal copy, so the passive call must
        // have answered from memory.
        assertSame(fetched.get(), again.get());

        set(tsarist_2.class, null, "cachedResponse", null); // a new process
        // With cachedResponse nulled, suet has to read the stored list. A matching remote port on
        // the first profile shows the profiles survived the round trip.
        ServerResponse stored = tsarist_2.suet();
        assertEquals("remote_cfg", stored.serverGroups.get(0).ablactate());
        assertEquals(fetched.get().serverGroups.get(0).drarevan.get(0).getRemotePort(), stored.serverGroups.get(0).drarevan.get(0).getRemotePort());
    }

    @Test
    public void cloudConfigFallsBackToDefaultsThenFetchesAndKeeps() throws Exception {
        CloudConfigRepository repository = CloudConfigRepository.getInstance();
        suet_2.retentively("file_key_cloud_app_config");
        suet_2.retentively("file_key_cloud_app_update_time");
        set(CloudConfigRepository.class, repository, "cachedConfig", null);
        // 90 * 60 = 5400 seconds is the normal VPN time that getConfig gives when nothing is
        // stored or cached.
        assertEquals(90 * 60, repository.getConfig().getVpnTimeNormalSec());

        set(com.bribeza.base.auth.tsarist_2.class, null, "timeLimited", true); // a limited user keeps the defaults
        // isRequesting is read right after refresh returns. Since it is false, no request was left
        // in flight for the time-limited user.
        repository.refresh(context);
        Field requesting = CloudConfigRepository.class.getDeclaredField("isRequesting");
        requesting.setAccessible(true);
        assertFalse((Boolean) requesting.get(repository));
        set(com.bribeza.base.auth.tsarist_2.class, null, "timeLimited", false); // a new user asks for its config

        set(CloudConfigRepository.class, repository, "cachedConfig", null);
        repository.refresh(context);
        // The fetched config sets the normal time to 1800 seconds. The await polls until the
        // asynchronous refresh has replaced 5400.
        assertTrue(TestServer.await(() -> repository.getConfig().getVpnTimeNormalSec() == 1800));
        repository.refresh(context); // within the config's cloud_update_delay: no request
        assertFalse((Boolean) requesting.get(repository));

        set(CloudConfigRepository.class, repository, "cachedConfig", null); // a new process
        // With the cache nulled, getConfig must read storage, and the stored config gives a video
        // time of 3600 seconds.
        assertEquals(3600, repository.getConfig().getVpnTimeVideoSec());
    }
}
