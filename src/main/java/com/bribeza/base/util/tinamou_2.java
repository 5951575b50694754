package com.bribeza.base.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Opens an app's Play Store page, given its package name or a store link (market scheme or a
 * play.google.com address); without the store app, the page opens in the browser.
 */
public class tinamou_2 {

    private static final String STORE_PACKAGE = "com.android.vending";

    public static void tinamou(Context context, String target) {
        if (context == null || TextUtils.isEmpty(target)) {
            return;
        }
        Uri uri = target.contains(":") ? Uri.parse(target) : Uri.parse("market://details?id=" + target);
        Intent store = new Intent(Intent.ACTION_VIEW, uri);
        store.setPackage(STORE_PACKAGE);
        if (escapee_2.again(context, store)) {
            return;
        }
        Uri web = "market".equals(uri.getScheme())
                ? Uri.parse("https://play.google.com/store/apps/details?" + uri.getEncodedQuery())
                : uri;
        escapee_2.again(context, new Intent(Intent.ACTION_VIEW, web));
    }
}
