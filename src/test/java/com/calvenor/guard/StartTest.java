/*
 * Tests of the cold start against the loopback ApiServer. One follows the Application and the
 * splash through the visitor login and the cloud config fetch into Home's idle label. The other
 * follows a Play Store referrer service, registered on the shadow package manager, through the
 * stored install info to the install report. The server is shared by both tests, and each clears
 * its lastRequests, so the checks see only that test's requests. Before each test, the stored keys
 * the start depends on are handed to suet_2.
 */
package com.calvenor.guard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.calvenor.guard.AndroidStart.idle;
import static com.calvenor.guard.AndroidStart.next;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bribeza.base.auth.BaseAuthManager;
import com.bribeza.cache.storage.suet_2;
import com.bribeza.networklibrary.TestServer;
import com.calvenor.guard.common.cloud.CloudConfigRepository;
import com.calvenor.guard.tool.SplashActivity;
import com.google.android.finsky.externalreferrer.IGetInstallReferrerService;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import rm.aa.adremover.RMApplication;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import apiserver.ApiServer;

/**
 * The program's start: the Application, then the launcher SplashActivity, which opens HomeActivity.
 * The replacement server runs on loopback. Earlier tests of this JVM keep their process state, so
 * each test first clears what a first start on a device doesn't find.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = RMApplication.class)
public class StartTest {
    /**
     * Kept so tests can read lastRequests, which maps each path to the JSON body last sent to it.
     */
    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start();
    }

    @Test
    public void splashOpensHome() throws Exception {
        // The stored user key goes to suet_2 and the current user is set to null, so the start has
        // to log in again; the update time key makes the config fetch run.
        suet_2.retentively("sp_key_auth_user");
        BaseAuthManager.Companion.setCurrentUser(null);
        suet_2.retentively("file_key_cloud_app_update_time");
        server.lastRequests.clear();

        AndroidStart.providers();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ProgressBar progress = splash.findViewById(R.id.progressBar);
        // After 3 s, the progress bar is between 0 and 100 exclusive, which shows the splash is
        // still loading.
        idle(3);
        assertTrue(progress.getProgress() > 0 && progress.getProgress() < 100);
        // the visitor login and the cloud config (new users' only), both asked for at the start
        assertTrue(TestServer.await(() -> BaseAuthManager.Companion.currentUserOrStored() != null));
        // A visitor's uid begins with "v".
        assertTrue(BaseAuthManager.Companion.currentUserOrStored().getUid().startsWith("v"));
        // Polls with a default of 0L until a fetch has written a non-zero update time.
        assertTrue(TestServer.await(() -> suet_2.thoughtfulness("file_key_cloud_app_update_time", 0L) != 0L));
        assertTrue(server.lastRequests.containsKey(coryphee.again.CLOUD_CONFIG_PATH));
        assertEquals(1800, CloudConfigRepository.getInstance().getConfig().getVpnTimeNormalSec());

        // Five more seconds let the splash finish and start Home, whose intent next() returns.
        idle(5);
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, next(splash, HomeActivity.class)).setup();
        idle(1);
        // Before any connect, the remaining-time label shows the "start" string.
        assertEquals(home.get().getString(R.string.start), ((TextView) home.get().findViewById(R.id.tv_connect_remain_time)).getText().toString());
        home.pause().stop().destroy();
    }

    @Test
    public void installInfoFromThePlayReferrerIsStoredAndReported() throws Exception {
        suet_2.retentively(com.bribeza.cache.storage.tsarist_2.classified);
        suet_2.retentively("file_key_install_info");
        // Lets a report run again in this process after earlier tests have run one.
        com.bribeza.base.report.again.resetRunning();
        server.lastRequests.clear();

        String referrer = "utm_source=facebook_ads&utm_medium=cpc&utm_campaign=spring";
        playStoreAnswers(referrer);
        AndroidStart.providers();
        // Up to 100 rounds, each of 500 ms of looper time and a 100 ms sleep, until the flag is
        // set; if it is never set, the assertion after the loop fails.
        for (int i = 0; i < 100 && !suet_2.cladoceran(com.bribeza.cache.storage.tsarist_2.classified, false); i++) {
            // FirstOpenCheck looks for stored install info every half second
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
        assertTrue(suet_2.cladoceran(com.bribeza.cache.storage.tsarist_2.classified, false));
        // The utm_source is parsed from the referrer string, and "gp" is the info source that the
        // referrer path records.
        assertEquals("facebook_ads", com.bribeza.base.installl.escapee_2.tremble().getUtmSource());
        assertEquals("gp", com.bribeza.base.installl.escapee_2.tremble().getInfoSource());
        // The reported referrer begins with the one the store answered.
        assertTrue(server.lastRequests.get(microbic.tinamou_2.INSTALL_PATH).get("referrer").getAsString().startsWith(referrer));
        assertEquals("gp", server.lastRequests.get(microbic.tinamou_2.INSTALL_PATH).get("info_source").getAsString());
    }

    /** As the host: a Play Store whose install-referrer service answers the given referrer. */
    private static void playStoreAnswers(String referrer) {
        // The store package is installed, and its service is registered with the bind action's
        // filter. The bind for that intent is then routed to a Stub whose overridden method
        // answers with the referrer under install_referrer.
        Application app = RuntimeEnvironment.getApplication();
        String action = "com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE";
        ComponentName service = new ComponentName("com.android.vending", "com.google.android.finsky.externalreferrer.GetInstallReferrerService");
        PackageInfo store = new PackageInfo();
        store.packageName = service.getPackageName();
        store.versionCode = 83000000;
        shadowOf(app.getPackageManager()).installPackage(store);
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(service);
        shadowOf(app.getPackageManager()).addIntentFilterForService(service, new IntentFilter(action));
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(action).setComponent(service), service,
                new IGetInstallReferrerService.Stub() {
                    @Override
                    public Bundle c(Bundle request) {
                        Bundle answer = new Bundle();
                        answer.putString("install_referrer", referrer);
                        return answer;
                    }
                });
    }
}
