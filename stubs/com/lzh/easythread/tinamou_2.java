package com.lzh.easythread;

/**
 * Stand-in for EasyThread's async callback (its name as the app's code calls it): the result of a
 * Callable, or what it threw, delivered on the main thread.
 */
public interface tinamou_2<T> {

    void onSuccess(T value);

    void again(Throwable error);
}
