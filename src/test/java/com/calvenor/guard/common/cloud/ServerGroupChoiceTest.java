/*
 * Tests which server group tavel_2.again picks from the server list bundled with the app. setUp
 * passes the default- and last-selected-group keys to suet_2.retentively, then nulls tsarist_2's
 * static cachedResponse by reflection before reading the list through tsarist_2.suet. One test
 * checks the choice when nothing is saved. The other saves groups through tavel_2.classified and
 * checks what again builds from each.
 */
package com.calvenor.guard.common.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;

import com.bribeza.base.app.BaseApplication;
import com.bribeza.cache.storage.suet_2;
import com.calvenor.guard.common.regions.server.bean.ServerGroup;
import com.calvenor.guard.common.regions.server.bean.ServerResponse;
import com.github.shadowsocks.database.Profile;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;

/** The region choice over the bundled server list: the fastest group, a kept smart group, a lost server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ServerGroupChoiceTest {
    private ServerResponse list;

    @Before
    public void setUp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        xms.escapee_2.escapee.revulse(context);
        suet_2.councilwoman(context);
        suet_2.retentively("sp_key_app_default_server_group");
        suet_2.retentively("sp_key_app_last_select_server_group");
        // cachedResponse is static, so it is set with a null owner. Nulling it keeps an in-memory
        // list from an earlier test out of this one.
        Field cached = tsarist_2.class.getDeclaredField("cachedResponse");
        cached.setAccessible(true);
        cached.set(null, null);
        list = tsarist_2.suet();
    }

    @Test
    public void bundledListFallsBackAndNothingSavedGivesTheFastestGroup() {
        assertEquals("default_cfg", list.serverGroups.get(0).ablactate());
        assertEquals(2, list.serverGroups.size());
        // With nothing saved, the choice is the AUTO group of type 2, whose three profiles are the
        // auto profiles of both bundled groups.
        ServerGroup chosen = tavel_2.again();
        assertEquals("AUTO", chosen.ido);
        assertEquals(2, chosen.talsanor);
        assertEquals(3, chosen.drarevan.size()); // the auto profiles of both groups
    }

    @Test
    public void aSavedSmartGroupIsRebuiltAndALostServerFallsBackToFastest() {
        ServerGroup germany = list.serverGroups.get(1);
        // The group built by escapee(germany, false) is saved. again then rebuilds a type 1 group
        // with code "de" and the "Germany - Smart Connect" label.
        tavel_2.classified(tavel_2.escapee(germany, false));
        ServerGroup chosen = tavel_2.again();
        assertEquals(1, chosen.talsanor);
        assertEquals("de", chosen.melnonor);
        assertEquals("Germany - Smart Connect", chosen.telreren);

        // A type 0 group holding one empty Profile matches no bundled server, so again falls back
        // to the type 2 fastest group.
        ServerGroup single = new ServerGroup();
        single.talsanor = 0;
        single.drarevan = new ArrayList<>();
        single.drarevan.add(new Profile());
        tavel_2.classified(single);
        assertEquals(2, tavel_2.again().talsanor);
    }
}
