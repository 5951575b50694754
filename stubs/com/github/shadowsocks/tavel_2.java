package com.github.shadowsocks;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the core's bypass domains (called here under other names): the hosts of the API
 * addresses Core was configured to let past the tunnel.
 */
public final class tavel_2 {

    public static final tavel_2 escapee = new tavel_2();

    private tavel_2() {
    }

    public List<String> escapee() {
        List<String> domains = new ArrayList<>();
        for (String url : Core.ido.bypassApiUrls()) {
            String host = Uri.parse(url).getHost();
            if (host != null) domains.add(host);
        }
        return domains;
    }
}
