package com.calvenor.guard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import androidx.startup.AppInitializer;

import com.calvenor.guard.tool.SplashActivity;
import com.github.shadowsocks.bg.BaseService.State;
import com.github.shadowsocks.preference.MMKVStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowVpnService;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

/**
 * What Android does at a start and Robolectric leaves to the test: it creates the content providers
 * that the manifest names (androidx.startup's, which runs the initializers, among them). With the
 * steps that the program-start tests share.
 */
public final class AndroidStart {
    private AndroidStart() {
    }

    @SuppressWarnings("unchecked")
    public static void providers() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // a new process: androidx.startup has run no initializer yet (an earlier test's start did, in this JVM)
        Field startup = AppInitializer.class.getDeclaredField("sInstance");
        startup.setAccessible(true);
        startup.set(null, null);
        ProviderInfo[] providers = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        for (ProviderInfo provider : providers) {
            Robolectric.setupContentProvider((Class<ContentProvider>) Class.forName(provider.name), provider.authority);
        }
    }

    /** The launcher SplashActivity, then the HomeActivity that it opens; the VPN permission is granted. */
    public static ActivityController<HomeActivity> splashThenHome() {
        ShadowVpnService.setPrepareResult(null);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        idle(8);
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, next(splash.get(), HomeActivity.class)).setup();
        splash.pause().stop().destroy();
        idle(1);
        return home;
    }

    /** A user's connect on Home: Connecting, Connected, then the special-ad check counts to 100 (at most ~21 s). */
    public static void connect(HomeActivity home) {
        home.findViewById(R.id.connect_button).performClick();
        idle(1);
        assertEquals(State.Connected, MMKVStore.escapee.carnival());
        idle(22);
    }

    public static void idle(int seconds) {
        ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS);
    }

    /** The activity that the given one started last, checked to be of the given class. */
    public static Intent next(Activity from, Class<?> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(expected.getSimpleName() + " not started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
