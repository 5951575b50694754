package com.bribeza.networklibrary.common.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

/**
 * Network state for the request layer: whether the device is online, and the notice shown when a
 * request could not be sent because it is not.
 */
public class ablactate_2 {

    public static boolean hormonal(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void ablactate(Context context) {
        Toast.makeText(context, com.bribeza.base.R.string.network_unavailable_warning_str, Toast.LENGTH_SHORT).show();
    }
}
