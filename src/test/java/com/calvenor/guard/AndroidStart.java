package com.calvenor.guard;

import android.app.Application;
import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import androidx.startup.AppInitializer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/**
 * What Android does at a start and Robolectric leaves to the test: it creates the content providers
 * that the manifest names (androidx.startup's, which runs the initializers, among them).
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
}
