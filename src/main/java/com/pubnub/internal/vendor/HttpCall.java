/*
 * An OkHttp Call that performs its request through HttpURLConnection instead of OkHttp's own
 * client. CallFactory gives each request, with the shared configuration, to a new HttpCall.
 * execute first rewrites the request through afghanistani_2.escapee.methodism, then copies the
 * method, headers and body onto the connection and wraps a 200 response as an OkHttp Response.
 * Other status codes become an IOException carrying the response text. The other Call methods keep
 * no state: enqueue and cancel do nothing, and the status queries always return false.
 */
package com.pubnub.internal.vendor;

import com.pubnub.internal.PubNubCore;
import com.pubnub.internal.afghanistani_2;

import java.io.IOException;
import java.net.HttpURLConnection;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;
import okio.Timeout;

import org.jetbrains.annotations.NotNull;

public class HttpCall implements Call {

    private final com.pubnub.api.v2.escapee_2 configuration;
    private Request request;

    HttpCall(Request request, com.pubnub.api.v2.escapee_2 configuration) {
        this.request = request;
        this.configuration = configuration;
    }

    static public class CallFactory implements Call.Factory {
        private final com.pubnub.api.v2.escapee_2 configuration;

        public CallFactory(com.pubnub.api.v2.escapee_2 configuration) {
            this.configuration = configuration;
        }

        @NotNull
        @Override
        public Call newCall(Request request) {
            return new HttpCall(request, configuration);
        }
    }

    @NotNull
    @Override
    public Request request() {
        return request;
    }

    @NotNull
    @Override
    public Response execute() throws IOException {
        // The rewritten request replaces the field, so request() returns it afterwards and the
        // built Response refers to it.
        request = afghanistani_2.escapee.methodism(request, configuration, PubNubCore.galtaza());
        HttpURLConnection httpCon = (HttpURLConnection) request.url().url().openConnection();
        httpCon.setUseCaches(false);
        // setDoOutput must be set before the connection opens; it lets getOutputStream below be
        // used to send the body.
        httpCon.setDoOutput(request.body() != null);
        httpCon.setRequestMethod(request.method());
        Headers headers = request.headers();
        if (headers != null) {
            for (int i = 0; i < headers.size(); i++) {
                String name = headers.name(i);
                // headers.get returns the last value for a name and setRequestProperty replaces
                // earlier ones, so a repeated header name is sent with only one value.
                httpCon.setRequestProperty(name, headers.get(name));
            }
        }
        if (request.body() != null) {
            BufferedSink bufferedSink = Okio.buffer(Okio.sink(httpCon.getOutputStream()));
            request.body().writeTo(bufferedSink);
            bufferedSink.close();
        }
        httpCon.connect();
        // getInputStream throws IOException for HTTP status codes 400 and above, so those fail
        // here before the status check below.
        final BufferedSource source = Okio.buffer(Okio.source(httpCon.getInputStream()));

        if (httpCon.getResponseCode() == 200) {
            // The body streams from the still-open connection, so the caller must close the
            // Response body to release it.
            final HttpURLConnection finalHttpCon = httpCon;
            return new Response.Builder()
                    .code(httpCon.getResponseCode()).message(httpCon.getResponseMessage())
                    .request(request).protocol(Protocol.HTTP_1_1)
                    .body(new ResponseBody() {
                        @Override
                        public MediaType contentType() {
                            return MediaType.parse(finalHttpCon.getContentType());
                        }

                        @Override
                        public long contentLength() {
                            String h = finalHttpCon.getHeaderField("content-length");
                            // The value -1 means the length is unknown. It is returned when the
                            // header is missing or not a number, since Long.parseLong(null) also
                            // throws NumberFormatException.
                            long length = -1;
                            try {
                                length = Long.parseLong(h);
                            } catch (NumberFormatException ignore) {
                            }
                            return length;
                        }

                        @Override
                        public BufferedSource source() {
                            return source;
                        }

                    })
                    .build();
        } else {
            try {
                throw new IOException("Fail to call  :: " + source.readUtf8());
            } finally {
                source.close();
                httpCon.disconnect();
            }
        }

    }

    @Override
    public void enqueue(Callback responseCallback) {

    }

    @Override
    public void cancel() {

    }

    @Override
    public boolean isExecuted() {
        return false;
    }

    @Override
    public boolean isCanceled() {
        return false;
    }

    @NotNull
    @Override
    public Timeout timeout() {
        return Timeout.NONE;
    }

    @NotNull
    @Override
    public Call clone() {
        try {
            return (Call) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

}
