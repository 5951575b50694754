package com.calvenor.guard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.bribeza.networklibrary.TestServer;
import com.calvenor.guard.tool.SplashActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import rm.aa.adremover.RMApplication;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The program's start: the Application, then the launcher SplashActivity, which opens HomeActivity.
 * The replacement server runs on loopback.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = RMApplication.class)
public class StartTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void splashOpensHome() throws Exception {
        AndroidStart.providers();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper(8, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, next).setup();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(home.get().getString(R.string.start), ((TextView) home.get().findViewById(R.id.tv_connect_remain_time)).getText().toString());
        home.pause().stop().destroy();
    }
}
