package com.bribeza.networklibrary.http.librequest.http;

import java.net.Proxy;

/**
 * Options of the request client: timeouts in milliseconds (null keeps OkHttp's default) and the
 * proxy to use (null lets the system's proxy selector decide).
 */
public class tinamou_2 {
    /** Connect timeout. */
    public Long escapee = null;
    /** Read timeout. */
    public Long tinamou = null;
    /** Write timeout. */
    public Long again = null;
    /** Proxy. */
    public Proxy tsarist = null;
}
