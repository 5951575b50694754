/*
 * Builds the link placed into invite messages. Both getLink overloads return the store details URL
 * followed by the app's own package name, whatever channel or hash is passed.
 */
package com.calvenor.guard.common.more.share;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PlayStoreLinks {
    public static String defaultHost = "share.example";
    public static final String PLAY_STORE_URL = "https://play.google.com/store/apps/details?id=";
    private final static boolean LINK_ENABLED = true;


    @NonNull
    public static String getLink(@NonNull Context context, @NonNull String channel) {
        // Delegates with a null hash.
        return getLink(context, channel, null);
    }

    @NonNull
    public static String getLink(@NonNull Context context, @NonNull String channel, @Nullable String hash) {
        if (!TextUtils.isEmpty(hash)) {
            new StringBuilder().append("_").append(hash);
        }
        try {
            // The result depends only on context.getPackageName(), so an app packaged as
            // com.example.app gets the details URL ending in id=com.example.app.
            return PLAY_STORE_URL + context.getPackageName();
        } catch (Exception e) {
            e.printStackTrace();
            return PLAY_STORE_URL + context.getPackageName();
        }
    }
}
