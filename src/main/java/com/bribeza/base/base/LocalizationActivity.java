/*
 * Activity base that passes its base context through LocaleHelper.applyLocale and, when RTL
 * support is on, records the saved language at creation and applies the layout direction. On each
 * resume it hands that recorded code to LocaleHelper.recreateIfChanged, then calls the onRtlLayout
 * hook if the default locale lays out right to left.
 */
package com.bribeza.base.base;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

/**
 * 本地化-页面基类.
 */
public class LocalizationActivity extends AppCompatActivity {

    /**
     * Captured once in onCreate and passed to recreateIfChanged on every resume.
     */
    private String localeCode;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When isRtlSupported() is false, localeCode stays null and recreateIfChanged below receives null.
        if (com.bribeza.base.localization.LocaleHelper.isRtlSupported()) {
            loadLocale();
            com.bribeza.base.localization.LocaleHelper.applyLayoutDirection(this);
        }
    }

    /**
     * Subclass hook, called from onResume only when the default locale is right-to-left; empty by
     * default.
     */
    protected void onRtlLayout() {
        // do nothing.
    }

    @Override
    protected void onResume() {
        // A failure in the superclass resume is logged rather than rethrown, so the locale and RTL
        // checks below still run.
        try {
            super.onResume();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        com.bribeza.base.localization.LocaleHelper.recreateIfChanged(this, localeCode);
        if (isRtl()) {
            onRtlLayout();
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context passes through applyLocale before attaching, so every resource lookup uses
        // the returned context.
        super.attachBaseContext(com.bribeza.base.localization.LocaleHelper.applyLocale(newBase));
    }

    private void loadLocale() {
        localeCode = com.bribeza.base.localization.LocaleHelper.getSavedLanguage();
    }

    private boolean isRtl() {
        return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
    }

}
