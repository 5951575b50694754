/*
 * Tests the install report and the review-info fetch against the replacement server. The first
 * test stores install info, starts the report check and waits for the stored reported flag. It
 * then checks the request body and confirms that a second report is refused. The second test makes
 * the server answer review_info.json with a null payload and checks that nothing is stored.
 */
package com.bribeza.base.install;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.bribeza.base.installl.bean.InstallInfoBean;
import com.bribeza.networklibrary.TestServer;
import com.bribeza.referrerlibrary.ReferrerProvider;
import com.google.gson.JsonNull;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apiserver.ApiServer;
import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class InstallReportTest {
    private ApiServer server;
    private Context context;

    /** The server, the network settings and storage, as the app's start sets them up. */
    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        context = RuntimeEnvironment.getApplication();
        xms.escapee_2.escapee.revulse(context);
        com.bribeza.cache.storage.suet_2.councilwoman(context);
    }

    @Test
    public void storedInstallInfoIsReportedOnce() throws Exception {
        // ReferrerProvider is given the context before any report runs.
        ReferrerProvider.escapee.updateContext(context);

        InstallInfoBean info = new InstallInfoBean();
        info.setUtmSource("google-play");
        info.setUtmMedium("organic");
        info.setInfoSource("gp");
        info.setCnl("gp");
        // The info is stored first because the report sends what is in storage.
        com.bribeza.base.installl.escapee_2.unsuccessful(info);

        // FirstOpenCheck polls until the stored info is reported
        com.bribeza.base.report.again.hormonal();
        // The flag, read with a default of false, turns true once the report has succeeded, and
        // await polls for it.
        assertTrue(TestServer.await(() -> com.bribeza.cache.storage.suet_2.cladoceran(com.bribeza.cache.storage.tsarist_2.classified, false)));
        assertEquals("google-play", server.lastRequests.get(microbic.tinamou_2.INSTALL_PATH).get("utm_source").getAsString());
        assertEquals("gp", server.lastRequests.get(microbic.tinamou_2.INSTALL_PATH).get("info_source").getAsString());

        // once reported, a report is refused without a request
        boolean[] answer = new boolean[]{true};
        com.bribeza.base.report.tinamou_2.hormonal(new com.bribeza.base.installl.bean.InstallParamsRequest(), result -> answer[0] = result);
        assertEquals(false, answer[0]);
    }

    @Test
    public void reviewInfoWithoutPayloadIsAskedForAgain() throws Exception {
        // JsonNull makes the server answer review_info.json with no data.
        server.givenData.put("review_info.json", JsonNull.INSTANCE);

        boolean[] answered = new boolean[1];
        AppReviewHelper.escapee.methodism(ok -> {
            answered[0] = true;
            return Unit.INSTANCE;
        });
        // The callback still fires without a payload, which ends the wait.
        assertTrue(TestServer.await(() -> answered[0]));
        // nothing was stored, so the next start asks the server again
        assertFalse(ReviewCounterStore.INSTANCE.hasCounter());
    }
}
