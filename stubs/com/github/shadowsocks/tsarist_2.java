package com.github.shadowsocks;

/**
 * Stand-in for the core's intent actions (called here under other names): the action that opens
 * the app's home screen, named after the app's package.
 */
public final class tsarist_2 {

    public static final tsarist_2 escapee = new tsarist_2();

    private tsarist_2() {
    }

    public String hormonal() {
        return Core.ablactate().getPackageName() + ".action.HOME";
    }
}
