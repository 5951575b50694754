package net.garrimex.utils;

import android.util.Log;

/** Stand-in for the help-desk SDK's request log: one debug line per request. */
public final class GarriMexLog {
    private GarriMexLog() {
    }

    public static void json(String tag, String body, String requestHeaders, String response) {
        Log.d("GarriMex", tag + "\nbody: " + body + "\nheaders: " + requestHeaders + "\nresponse: " + response);
    }
}
