/*
 * Keeps the chosen language under LanguageCodes.KEY_SAVED_LANGUAGE through suet_2 and applies it
 * to contexts, resources and window layout direction. switchLanguage saves a new choice and
 * restarts the task; applyLocale, getLocalizedResources and getSavedLocale build a Locale from the
 * saved value, with getDefaultLanguage passed as its default. applyLayoutDirection, applyLocale
 * and recreateIfChanged do nothing below API 17.
 */
package com.bribeza.base.localization;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Handler;
import android.os.LocaleList;
import android.text.TextUtils;
import android.view.View;

import com.bribeza.base.app.BaseApplication;
import com.bribeza.base.util.afghanistani_2;
import com.bribeza.cache.storage.suet_2;

import java.util.Locale;

public class LocaleHelper {

  @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
  public static void applyLayoutDirection(final Activity activity) {
    if (!isRtlSupported()) {
      return;
    }

    Configuration configuration = activity.getResources().getConfiguration();
    final int layoutDir = configuration.getLayoutDirection();
    final View decorView = activity.getWindow().getDecorView();
    if (layoutDir != decorView.getLayoutDirection()) {
      decorView.setLayoutDirection(layoutDir);
    }
  }

  public static void switchLanguage(
      final Activity activity, String language, final Intent newIntent) {
    if (TextUtils.isEmpty(language)) {
      language = getDefaultLanguage();
    }
    // Saving before startActivity means code that reads the saved language while the new
    // activities start sees the new choice; if the language is already saved, nothing restarts.
    if (!isSavedLanguage(language)) {
      saveLanguage(language);
      // CLEAR_TASK with NEW_TASK drops every existing activity in the task, so none keeps the old
      // locale.
      newIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
          | Intent.FLAG_ACTIVITY_CLEAR_TASK);
      activity.startActivity(newIntent);
    }
  }

  public static String getSavedLanguage() {
    return suet_2.vitruvian(LanguageCodes.KEY_SAVED_LANGUAGE, getDefaultLanguage());
  }

  private static void saveLanguage(String language) {
    suet_2.mailcatcher(LanguageCodes.KEY_SAVED_LANGUAGE, language);
  }

  private static boolean isSavedLanguage(String language) {
    return TextUtils.equals(language, getSavedLanguage());
  }

  public static Context applyLocale(Context context) {
    if (!isRtlSupported()) {
      return context;
    }

    String localCountry = getSavedLanguage();
    // Taiwan and simplified Chinese need the two checks below, since this constructor would turn
    // "zh-CN" into language "zh-cn".
    Locale locale = new Locale(localCountry);
    if (LanguageCodes.CHINESE_TAIWAN.equals(localCountry)) {
      locale = Locale.TAIWAN;
    }
    if (LanguageCodes.CHINESE_SIMPLIFIED.equals(localCountry)) {
      locale = Locale.CHINA;
    }
    Configuration configuration = context.getResources().getConfiguration();

    configuration.setLocale(locale);

    // Takes the direction from the locale just set, so "ar" or "fa" gives right-to-left.
    configuration.setLayoutDirection(configuration.locale);
    Locale.setDefault(locale);

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      LocaleList.setDefault(new LocaleList(locale));
    }

    return context.createConfigurationContext(configuration);
  }

  public static Resources getLocalizedResources(Context context) {
    Resources resources = context.getResources();
    Configuration configuration = new Configuration(resources.getConfiguration());

    configuration.locale = getSavedLocale();

    // Unlike applyLocale, this has no API check and changes the passed context's Resources in
    // place instead of returning a new context.
    resources.updateConfiguration(configuration, resources.getDisplayMetrics());

    return resources;
  }

  public static void recreateIfChanged(final Activity activity, String language) {

    if (!isRtlSupported()) {
      return;
    }

    if (!isSavedLanguage(language)) {
      // Defers recreate until the current message finishes; the no-argument Handler binds to the
      // calling thread's Looper, so the call must come from a thread that has one.
      new Handler().post(
          new Runnable() {
            @Override
            public void run() {
              activity.recreate();
            }
          }
      );
    }
  }

  public static boolean isRtlSupported() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1;
  }

  private static String getDefaultLanguage() {
    BaseApplication.elravan app = BaseApplication.elravan;
    String defaultLanguage = afghanistani_2.cladoceran(app.escapee());
    // For "zn", graceless picks the region: exactly "TW_zh" gives Taiwan, anything else gives
    // simplified Chinese.
    if (defaultLanguage.equals("zn")) {
      return afghanistani_2.graceless(app.escapee()).equals("TW_zh") ? LanguageCodes.CHINESE_TAIWAN : LanguageCodes.CHINESE_SIMPLIFIED;
    }
    return defaultLanguage;
  }

  public static Locale getSavedLocale() {
    String localCountry = suet_2.vitruvian(LanguageCodes.KEY_SAVED_LANGUAGE, getDefaultLanguage());
    // An empty saved value falls back to the system locale instead of building a Locale from it.
    if (TextUtils.isEmpty(localCountry)) {
      return Resources.getSystem().getConfiguration().locale;
    }

    if (LanguageCodes.CHINESE_TAIWAN.equals(localCountry)) {
      return Locale.TAIWAN;
    } else if (LanguageCodes.CHINESE_SIMPLIFIED.equals(localCountry)) {
      return Locale.CHINA;
    }

    return new Locale(localCountry);
  }
}
