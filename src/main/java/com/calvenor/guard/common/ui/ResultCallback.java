/*
 * Generic one-method callback that delivers a single result of type T.
 */
package com.calvenor.guard.common.ui;

public interface ResultCallback<T> {
    void onResult(T result);
}
