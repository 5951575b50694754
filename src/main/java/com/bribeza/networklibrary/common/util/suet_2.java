package com.bribeza.networklibrary.common.util;

public interface suet_2<TResult> {

    /**
     * The parameter is varargs. again passes a single gaid string, read as results[0].
     */
    void escapee(TResult... results);
}
