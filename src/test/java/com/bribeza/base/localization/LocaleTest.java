/*
 * Checks that the language saved in storage sets the locale of a BaseActivity. It covers both
 * creation and a save made while the screen is open, which takes effect after a pause and resume.
 * tearDown deletes the saved key because storage persists from one test to the next.
 */
package com.bribeza.base.localization;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.bribeza.base.app.BaseApplication;
import com.bribeza.base.base.BaseActivity;
import com.bribeza.cache.storage.suet_2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class LocaleTest {

    /**
     * Reads the first locale in the activity's resource configuration, which is the one the screen
     * displays.
     */
    private static Locale locale(Activity activity) {
        return activity.getResources().getConfiguration().getLocales().get(0);
    }

    @After
    public void tearDown() {
        suet_2.retentively(LanguageCodes.KEY_SAVED_LANGUAGE); // the storage outlives a test's app
    }

    @Test
    public void savedLanguageAppliesToScreens() {
        // Storage is initialised with the app before the key is written.
        suet_2.councilwoman(RuntimeEnvironment.getApplication());
        suet_2.mailcatcher(LanguageCodes.KEY_SAVED_LANGUAGE, LanguageCodes.FRENCH);

        ActivityController<BaseActivity> screen = Robolectric.buildActivity(BaseActivity.class).setup();
        assertEquals("fr", locale(screen.get()).getLanguage());

        // a language saved while the screen is open applies when it comes back; the Chinese codes keep their region
        suet_2.mailcatcher(LanguageCodes.KEY_SAVED_LANGUAGE, LanguageCodes.CHINESE_TAIWAN);
        screen.pause().resume();
        // Idling the main looper runs the work posted during resume before the locale is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Locale.TAIWAN carries both the language zh and the region TW, so this equality checks
        // the region as well.
        assertEquals(Locale.TAIWAN, locale(screen.get()));
    }
}
