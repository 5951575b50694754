/*
 * Tests that a connect and its stop reach analytics and the test API server, and that an app open
 * and an in-app review reach analytics. analytics() takes the FirebaseAnalytics instance and
 * empties its recorded names and params, which the tests then read by index. The connect test
 * stores a profile parsed from JSON, reports the connect through ConnectReporter.tsarist and suet,
 * and waits for the server before reporting the stop through ablactate. It then checks both events
 * and the stop message in the last request body.
 */
package com.calvenor.guard.common.report.biz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.bribeza.base.app.BaseApplication;
import com.bribeza.networklibrary.TestServer;
import com.github.shadowsocks.Core;
import com.github.shadowsocks.database.Profile;
import com.github.shadowsocks.preference.MMKVStore;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;

import apiserver.ApiServer;
import kotlin.jvm.internal.Reflection;

/** A connect and its stop reach analytics and the API; an app open and an in-app review reach analytics. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class AppReportsTest {

    /** Empties the analytics stand-in's record, as a new process would start. */
    private static FirebaseAnalytics analytics() {
        // eventNames and eventParams are read as parallel lists: the i-th bundle holds the params
        // of the i-th event.
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication());
        analytics.eventNames.clear();
        analytics.eventParams.clear();
        return analytics;
    }

    @Test
    public void connectAndStopAreReported() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ApiServer server = TestServer.start();
        xms.escapee_2.escapee.revulse(app);
        Core.ido.downsman(app, Reflection.getOrCreateKotlinClass(Activity.class), app.getPackageName());
        // Parsed from JSON with host jp1.example, port 443, iso code JP and vip true, so the
        // reports carry a known host.
        Profile profile = new Gson().fromJson("{\"host\":\"jp1.example\",\"remote_port\":443,\"iso_code\":\"JP\",\"vip\":true}", Profile.class);
        MMKVStore.escapee.methodism(profile);
        FirebaseAnalytics analytics = analytics();

        // Dropping the old entry makes the await below wait for a new connect report rather than
        // one left by an earlier test.
        server.lastRequests.remove(coryphee.again.CONNECT_REPORT_PATH);
        ConnectReporter.tsarist("group-smart", profile, Collections.singletonList(profile));
        ConnectReporter.suet();
        // the server keeps the last report of a path, and the two reports go out on a pool:
        // the stop report is made once the server has the connect report
        assertTrue(TestServer.await(() -> server.lastRequests.containsKey(coryphee.again.CONNECT_REPORT_PATH)));
        ConnectReporter.ablactate("user stop");

        // Both reports log ud_connect_vpn. They are told apart by ACTION: START for the first
        // bundle and STOP for the second.
        assertEquals(Collections.nCopies(2, "ud_connect_vpn"), analytics.eventNames);
        Bundle connected = analytics.eventParams.get(0);
        assertEquals(ConnectReporter.ConnectActions.START, connected.getInt(ConnectReporter.ConnectReportKeys.ACTION));
        assertEquals("group-smart", connected.getString(ConnectReporter.ConnectReportKeys.SELECT_SERVER_TYPE));
        assertEquals("jp1.example", connected.getString(ConnectReporter.ConnectReportKeys.SERVER));
        Bundle stopped = analytics.eventParams.get(1);
        assertEquals(ConnectReporter.ConnectActions.STOP, stopped.getInt(ConnectReporter.ConnectReportKeys.ACTION));
        assertEquals("user stop", stopped.getString(ConnectReporter.ConnectReportKeys.STOP_MSG));
        // The server keeps only the last request per path, so after the stop its body must contain
        // "error_msg":"user stop".
        assertTrue(TestServer.await(() -> String.valueOf(server.lastRequests.get(coryphee.again.CONNECT_REPORT_PATH)).contains("\"error_msg\":\"user stop\"")));
    }

    @Test
    public void appOpenIsReportedWithItsDay() {
        FirebaseAnalytics analytics = analytics();
        // The 3 must come back as DAY_INDEX. Only the last event is checked, so other events
        // logged before it do not matter.
        tsarist_2.ablactate(RuntimeEnvironment.getApplication(), 3);
        int last = analytics.eventNames.size() - 1;
        assertEquals("ud_open", analytics.eventNames.get(last));
        assertEquals(3, analytics.eventParams.get(last).getInt(tsarist_2.OpenKeys.DAY_INDEX));
    }

    @Test
    public void inAppReviewReportsItsOutcome() {
        FirebaseAnalytics analytics = analytics();
        // Runs hormonal_2.escapee.again on a set-up activity. Exactly one ud_in_app_review event
        // must be logged, with action 1.
        com.calvenor.guard.common.tool.hormonal_2.escapee.again(Robolectric.buildActivity(Activity.class).setup().get());
        assertEquals(Collections.singletonList("ud_in_app_review"), analytics.eventNames);
        assertEquals(1, analytics.eventParams.get(0).getInt("action"));
    }
}
