package com.github.shadowsocks;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.work.Configuration;

import com.github.shadowsocks.bg.BaseService;
import com.github.shadowsocks.database.Profile;
import com.github.shadowsocks.utils.VpnPermissionContract;

import java.util.ArrayList;
import java.util.List;

import kotlin.reflect.KClass;

/**
 * Stand-in for the shadowsocks core (called here under other names): it keeps the app context
 * and the settings it is given, and hands start, reload, stop and the remaining time to the
 * stand-in service, BaseService. A start first settles the VPN permission through
 * VpnPermissionContract; the notification settings are kept by no one, as there is no
 * notification.
 */
public final class Core {

    public static final Core ido = new Core();

    private static Application app;
    private final List<String> bypassApiUrls = new ArrayList<>();
    private Profile profile;

    private Core() {
    }

    public static Context ablactate() {
        return app;
    }

    /**
     * startService: the permission is settled; the service starts with the profile given last.
     */
    public static void elastohydrodynamic() {
        BaseService.start(ido.profile);
    }

    /**
     * init: the app, the screen its notification would open, and its package.
     */
    public void downsman(Application application, KClass<?> configureClass, String packageName) {
        app = application;
    }

    /**
     * configure: notification colour and icons, flags, the API addresses that bypass the tunnel
     * (written to the bypass ACL) and two local ports.
     */
    public void mailcatcher(int color, int icon, int smallIcon, int largeIcon, boolean flag, boolean isTest,
                            List<String> bypassApiUrls, int localPort, int dnsPort) {
        this.bypassApiUrls.clear();
        this.bypassApiUrls.addAll(bypassApiUrls);
        AclHelper.INSTANCE.again(bypassApiUrls);
    }

    List<String> bypassApiUrls() {
        return bypassApiUrls;
    }

    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }

    /**
     * After a configuration change the service would redraw its notification; there is none.
     */
    public void apolaustic() {
    }

    /**
     * start: with the permission granted the contract starts the service at once; else the
     * permission screen asks for it.
     */
    public void tsarist(Profile profile) {
        if (BaseService.getState().getCanStop()) return;
        this.profile = profile;
        if (new VpnPermissionContract().getSynchronousResult(app, null) == null) {
            app.startActivity(new Intent(app, VpnRequestActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /**
     * reload: a running service switches to the profile; a stopped one starts with it.
     */
    public void crust(Profile profile) {
        if (BaseService.getState().getCanStop()) {
            BaseService.reload(profile);
        } else {
            tsarist(profile);
        }
    }

    /**
     * stop
     */
    public void increase() {
        BaseService.stop(null);
    }

    /**
     * The time left to the session, in seconds.
     */
    public void ralmera(long seconds) {
        BaseService.setRemainingSeconds(seconds);
    }
}
