package com.bribeza.networklibrary.common.util;

public interface ResultCallback<TResult> {

    /**
     * The parameter is varargs. DeviceInfo passes a single gaid string, read as results[0].
     */
    void onResult(TResult... results);
}
