package com.bribeza.base.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

public class FacebookUtils {

    /**
     * com.facebook.katana
     *
     * @param fbPageId   facebook page id
     * @param fbPageUrl  facebook page url, opened when the page can't be opened in the app
     */
    public static void openFacebookPage(Activity activity, String fbPageId, String fbPageUrl) {
        // Nothing opens unless the activity, the page id and the fallback URL are all present.
        if (activity == null
                || TextUtils.isEmpty(fbPageId)
                || TextUtils.isEmpty(fbPageUrl)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/" + fbPageId + "/"));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // If this returns false, the fallback URL is opened with the same flag.
        boolean released = escapee_2.tinamou(activity, intent);
        if (released) {
            // facebook app is installed
        } else {
            // facebook app is not installed
            Intent downloadIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(fbPageUrl));
            downloadIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            escapee_2.tinamou(activity, downloadIntent);
        }
    }

}
