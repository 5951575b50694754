package com.bribeza.networklibrary.http.librequest.http;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * The OkHttp client of ApiClient: builds GET and POST calls with the given headers. The body of a
 * POST is sent as JSON text.
 */
public class escapee_2 {
    private final OkHttpClient client;

    public escapee_2(tinamou_2 options) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        if (options.escapee != null) {
            builder.connectTimeout(options.escapee, TimeUnit.MILLISECONDS);
        }
        if (options.tinamou != null) {
            builder.readTimeout(options.tinamou, TimeUnit.MILLISECONDS);
        }
        if (options.again != null) {
            builder.writeTimeout(options.again, TimeUnit.MILLISECONDS);
        }
        if (options.tsarist != null) {
            builder.proxy(options.tsarist);
        }
        client = builder.build();
    }

    /** A GET call; headers may be null. */
    public Call escapee(String url, Map<String, String> headers) {
        return client.newCall(request(url, headers).get().build());
    }

    /** A POST call with body as its content; headers may be null. */
    public Call tinamou(String url, Map<String, String> headers, String body) {
        RequestBody requestBody = RequestBody.create(body, com.bribeza.networklibrary.common.util.tavel_2.INSTANCE.escapee());
        return client.newCall(request(url, headers).post(requestBody).build());
    }

    private static Request.Builder request(String url, Map<String, String> headers) {
        Request.Builder builder = new Request.Builder().url(url);
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                builder.header(header.getKey(), header.getValue());
            }
        }
        return builder;
    }
}
