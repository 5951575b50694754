package com.bribeza.base.util;

import com.lzh.easythread.ablactate_2;

/**
 * The base library's thread pools: one for short device and storage look-ups, one for the app's
 * background tasks. Each is built once, on first use of this class.
 */
public class vitruvian_2 {

    private static final ablactate_2 devicePool = ablactate_2.tinamou_2.tsarist(2)
            .suet("device")
            .afghanistani(Thread.NORM_PRIORITY)
            .escapee();

    private static final ablactate_2 taskPool = ablactate_2.tinamou_2.tsarist(6)
            .suet("task")
            .afghanistani(Thread.NORM_PRIORITY)
            .escapee();

    public static ablactate_2 escapee() {
        return devicePool;
    }

    public static ablactate_2 tsarist() {
        return taskPool;
    }
}
