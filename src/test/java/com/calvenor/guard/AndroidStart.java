package com.calvenor.guard;

import android.app.Application;
import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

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
        ProviderInfo[] providers = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        for (ProviderInfo provider : providers) {
            Robolectric.setupContentProvider((Class<ContentProvider>) Class.forName(provider.name), provider.authority);
        }
    }
}
