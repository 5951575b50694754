package net.garrimex.core.net.http.config;

import okhttp3.MediaType;

/** Stand-in for the help-desk SDK's HTTP settings: the media type of encoded request bodies. */
public final class HttpConfig {
    public static final MediaType MEDIA_OBJECT_STREAM = MediaType.parse("application/octet-stream");

    private HttpConfig() {
    }
}
