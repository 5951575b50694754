package net.garrimex.config;

import android.content.Context;

/** Stand-in for the help-desk SDK's context holder: its start sets the application context. */
public final class GarriMexContext {
    private static final GarriMexContext INSTANCE = new GarriMexContext();
    private Context context;

    public static GarriMexContext getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context.getApplicationContext();
    }
}
