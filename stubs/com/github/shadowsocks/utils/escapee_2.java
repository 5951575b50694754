package com.github.shadowsocks.utils;

import com.github.shadowsocks.Core;

/**
 * Stand-in for the core's intent actions (called here under other names): the action that asks
 * the home screen to connect, named after the app's package.
 */
public final class escapee_2 {

    public static final escapee_2 escapee = new escapee_2();

    private escapee_2() {
    }

    public String escapee() {
        return Core.ablactate().getPackageName() + ".action.CONNECT";
    }
}
