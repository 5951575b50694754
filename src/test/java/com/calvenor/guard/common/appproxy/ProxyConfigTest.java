/*
 * Tests how ProxyConfig turns the per-app proxy selection into clipboard text and back, inside a
 * Robolectric app where two packages are installed. setUp resets the storage and the cached app
 * list, then installs two packages with known uids. importConfig wraps the asynchronous import in
 * a latch so each test reads a plain boolean. Export is checked to write a flag line followed by
 * the stored packages. Import is checked to keep the listed packages when the flag is true, and to
 * store the installed packages not listed when it is false.
 */
package com.calvenor.guard.common.appproxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.bribeza.cache.storage.suet_2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** The clipboard format of the per-app selection: export, and import of a list or its complement. */
@RunWith(RobolectricTestRunner.class)
public class ProxyConfigTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Registers a package with Robolectric's package manager. The label is set to the package
     * name, so the entry has a non-null label wherever the app list is shown.
     */
    private void install(String pkg, int uid) {
        ApplicationInfo app = new ApplicationInfo();
        app.packageName = pkg;
        app.uid = uid;
        app.nonLocalizedLabel = pkg;
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = app;
        shadowOf(context.getPackageManager()).installPackage(info);
    }

    @Before
    public void setUp() {
        suet_2.councilwoman(context);
        // Reset before the installs, so an import compares against the two packages installed here
        // rather than a list kept from an earlier test.
        escapee_2.escapee = new ArrayList<>(); // the installed-app cache of an earlier screen
        install("com.example.a", 10101);
        install("com.example.b", 10102);
    }

    private boolean importConfig(String text) throws InterruptedException {
        final CountDownLatch done = new CountDownLatch(1);
        // A one-element array lets the anonymous callback write the result, because captured
        // locals must be effectively final.
        final boolean[] ok = {false};
        ProxyConfig.importConfig(context, text, new ProxyConfig.ImportCallback() {
            @Override
            public void onSuccess() {
                ok[0] = true;
                done.countDown();
            }

            @Override
            public void onFailure() {
                done.countDown();
            }
        });
        // onFailure also counts down, so a rejected import returns false instead of waiting. The
        // assert fails only if neither callback runs within five seconds.
        assertTrue(done.await(5, TimeUnit.SECONDS));
        return ok[0];
    }

    @Test
    public void exportWritesFlagThenPackages() {
        // Saving the same package twice still exports it once. An empty selection exports the
        // literal text "null" after the false flag.
        ProxyConfig.saveSelectedApps(new ArrayList<>(Arrays.asList("com.example.a", "com.example.a")));
        assertEquals("false\ncom.example.a", ProxyConfig.exportConfig(context));
        assertFalse(ProxyConfig.isGlobalProxyMode());
        ProxyConfig.saveSelectedApps(new ArrayList<String>());
        assertEquals("false\nnull", ProxyConfig.exportConfig(context));
    }

    @Test
    public void importKeepsTheListOrItsComplement() throws Exception {
        // Empty text, and a first line that is neither true nor false, both end in onFailure.
        assertFalse(importConfig(""));
        assertFalse(importConfig("yes\ncom.example.a"));

        assertTrue(importConfig("true\ncom.example.a"));
        assertEquals("com.example.a", ProxyConfig.loadSelectedApps(context));

        // With the flag false, the stored list becomes the installed apps that were not named:
        // com.example.b is kept and com.example.a is dropped.
        assertTrue(importConfig("false\ncom.example.a"));
        List<String> stored = Arrays.asList(ProxyConfig.loadSelectedApps(context).split("\n"));
        assertTrue(stored.contains("com.example.b"));
        assertFalse(stored.contains("com.example.a"));

        // A list of "null" leaves the selection empty, which exports with the flag false even
        // though the import said true.
        assertTrue(importConfig("true\nnull"));
        assertEquals("false\nnull", ProxyConfig.exportConfig(context));
    }
}
