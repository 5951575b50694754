package com.lzh.easythread;

/**
 * Stand-in for EasyThread's thread callback (its name as the app's code calls it): told when a
 * task starts on a pool thread, when it completes, and when it fails.
 */
public interface tsarist_2 {

    /** A task starts, on the pool thread that runs it. */
    void tsarist(String threadName);

    /** A task has completed. */
    void escapee(String threadName);

    /** A task has thrown. */
    void tinamou(String threadName, Throwable error);
}
