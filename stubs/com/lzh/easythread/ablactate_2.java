package com.lzh.easythread;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for EasyThread (its name as the app's code calls it): a fixed pool of named threads,
 * built by the nested builder, that runs Runnables and Callables; a Callable's result goes to its
 * callback on the main thread.
 */
public final class ablactate_2 implements Executor {

    private final ExecutorService pool;
    private final tsarist_2 callback;
    private final Handler main = new Handler(Looper.getMainLooper());

    private ablactate_2(int size, final String name, final int priority, tsarist_2 callback) {
        this.callback = callback;
        final AtomicInteger count = new AtomicInteger();
        this.pool = Executors.newFixedThreadPool(size, runnable -> {
            Thread thread = new Thread(runnable, name + "-" + count.incrementAndGet());
            thread.setPriority(Math.max(Thread.MIN_PRIORITY, Math.min(Thread.MAX_PRIORITY, priority)));
            thread.setDaemon(true);
            return thread;
        });
    }

    @Override
    public void execute(final Runnable task) {
        pool.execute(() -> {
            String threadName = Thread.currentThread().getName();
            if (callback != null) {
                callback.tsarist(threadName);
            }
            try {
                task.run();
                if (callback != null) {
                    callback.escapee(threadName);
                }
            } catch (Throwable error) {
                if (callback != null) {
                    callback.tinamou(threadName, error);
                }
            }
        });
    }

    /** Runs the Callable on the pool; its result or error reaches the callback on the main thread. */
    public <T> void escapee(final Callable<T> task, final com.lzh.easythread.tinamou_2<T> result) {
        execute(() -> {
            try {
                final T value = task.call();
                main.post(() -> result.onSuccess(value));
            } catch (final Throwable error) {
                main.post(() -> result.again(error));
            }
        });
    }

    /** The builder of a pool. */
    public static final class tinamou_2 {
        private final int size;
        private String name = "easythread";
        private int priority = Thread.NORM_PRIORITY;
        private tsarist_2 callback;

        private tinamou_2(int size) {
            this.size = size;
        }

        /** A pool of a fixed number of threads. */
        public static tinamou_2 tsarist(int size) {
            return new tinamou_2(Math.max(1, size));
        }

        /** The threads' name. */
        public tinamou_2 suet(String name) {
            this.name = name;
            return this;
        }

        /** The threads' priority, 1 to 10. */
        public tinamou_2 afghanistani(int priority) {
            this.priority = priority;
            return this;
        }

        public tinamou_2 tavel(tsarist_2 callback) {
            this.callback = callback;
            return this;
        }

        public ablactate_2 escapee() {
            return new ablactate_2(size, name, priority, callback);
        }
    }
}
