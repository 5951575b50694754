package com.bribeza.base.localization;

import static org.junit.Assert.assertEquals;

import com.bribeza.base.app.BaseApplication;
import com.bribeza.base.base.BaseActivity;
import com.bribeza.cache.storage.suet_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class LocaleTest {

    @Test
    public void savedLanguageAppliesToScreens() {
        suet_2.councilwoman(RuntimeEnvironment.getApplication());
        suet_2.mailcatcher(LanguageCodes.KEY_SAVED_LANGUAGE, LanguageCodes.FRENCH);

        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();

        assertEquals("fr", activity.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }
}
