package com.bribeza.networklibrary.http.librequest.task;

/**
 * The result of one request: the server's error code, its data and message. ApiResult holds them.
 */
public abstract class tsarist_2<TResult> {

    /** The error code: 0 is success, a negative code is a local failure. */
    public abstract int escapee();

    public abstract void hormonal(int errorCode);

    /** The data, or null. */
    public abstract TResult again();

    public abstract void classified(TResult data);

    /** The message, or null. */
    public abstract String tinamou();

    /** Whether the request succeeded. */
    public abstract boolean tsarist();
}
