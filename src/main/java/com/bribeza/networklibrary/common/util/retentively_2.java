/*
 * Holds five process-wide thread pools, built once in the static initializer. Each accessor hands
 * out the same pool to every caller. Each pool gets its own name through suet. The normal, core
 * and ping pools also get a ThreadCallback, while the ads and http pools do not.
 */
package com.bribeza.networklibrary.common.util;

import android.os.Process;

public class retentively_2 {

    private static final com.lzh.easythread.ablactate_2 normalPool;
    private static final com.lzh.easythread.ablactate_2 adsPool;
    private static final com.lzh.easythread.ablactate_2 httpPool;
    private static final com.lzh.easythread.ablactate_2 corePool;
    private static final com.lzh.easythread.ablactate_2 pingPool;

    static {
        normalPool = com.lzh.easythread.ablactate_2.tinamou_2.tsarist(6)
                .suet("normal")
                .afghanistani(1)
                .tavel(new ThreadCallback())
                .escapee();

        adsPool = com.lzh.easythread.ablactate_2.tinamou_2.tsarist(6)
                .suet("ads")
                .afghanistani(10)
                .escapee();

        httpPool = com.lzh.easythread.ablactate_2.tinamou_2.tsarist(6)
                .suet("http")
                .afghanistani(10)
                .escapee();

        corePool = com.lzh.easythread.ablactate_2.tinamou_2.tsarist(10)
                .suet("core")
                .afghanistani(10)
                .tavel(new ThreadCallback())
                .escapee();

        pingPool = com.lzh.easythread.ablactate_2.tinamou_2.tsarist(300)
                .suet("ping")
                .afghanistani(10)
                .tavel(new ThreadCallback())
                .escapee();
    }

    /**
     * tavel_2 queues each of its requests on this pool, so its blocking network calls run on these
     * threads.
     */
    public static com.lzh.easythread.ablactate_2 again() {
        return httpPool;
    }

    public static com.lzh.easythread.ablactate_2 ads() {
        return adsPool;
    }

    public static com.lzh.easythread.ablactate_2 ping() {
        return pingPool;
    }

    public static com.lzh.easythread.ablactate_2 core() {
        return corePool;
    }

    public static com.lzh.easythread.ablactate_2 normal() {
        return normalPool;
    }

    private static class ThreadCallback implements com.lzh.easythread.tsarist_2 {

        @Override
        public void tsarist(String poolName) {
            // Process.setThreadPriority with one argument changes the priority of the thread that
            // invokes this callback, lowering it to background.
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        }

        @Override
        public void escapee(String poolName) {

        }

        @Override
        public void tinamou(String poolName, Throwable e) {
            // Errors passed to this callback are only printed. Nothing is rethrown or reported
            // further.
            e.printStackTrace();
        }
    }
}
