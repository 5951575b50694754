package net.garrimex.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/** Stand-in for the help-desk SDK's device id: a random UUID made once and kept in preferences. */
public final class DeviceUuidFactory {
    private DeviceUuidFactory() {
    }

    public static synchronized String id(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("garrimex_device", Context.MODE_PRIVATE);
        String id = prefs.getString("uuid", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("uuid", id).apply();
        }
        return id;
    }
}
