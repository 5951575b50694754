package com.github.shadowsocks;

import android.content.Context;

import com.lzh.easythread.ablactate_2;

/**
 * Stand-in for the core's thread pool of latency probes (called here under other names): one
 * EasyThread pool, large enough that probes which wait on further probes never starve it.
 */
public final class classified_2 {

    private static ablactate_2 pool;

    private classified_2() {
    }

    public static synchronized ablactate_2 tinamou(Context context) {
        if (pool == null) {
            pool = ablactate_2.tinamou_2.tsarist(300).suet("ss-probe").escapee();
        }
        return pool;
    }
}
