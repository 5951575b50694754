/*
 * Swaps the body of POST requests for an encrypted copy with media type
 * HttpConfig.MEDIA_OBJECT_STREAM. Requests pass through untouched when their URL is one of five
 * fixed constants, when the static revulse flag is set, or when the method is not POST.
 */
package artificially;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.Arrays;

import net.garrimex.core.net.http.config.HttpConfig;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class PostBodyInterceptor implements Interceptor {

    /**
     * The whole trimmed URL, query included, must equal one constant exactly, so the same endpoint
     * with an added query string is still encrypted.
     */
    private boolean isExcludedUrl(String url) {
        return Arrays.asList(
                net.garrimex.a.escapee_2.plug,
                net.garrimex.a.escapee_2.anonymuncule,
                net.garrimex.a.escapee_2.elastohydrodynamic,
                net.garrimex.a.escapee_2.increase,
                net.garrimex.a.escapee_2.mocock
        ).contains(url.trim());
    }

    @NonNull
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (isExcludedUrl(request.url().toString())) {
            return chain.proceed(request);
        }
        if (!net.garrimex.a.tinamou_2.revulse && "POST".equals(request.method())) {
            byte[] bytes = bravevia.DataCodec.encrypt(salp.BodyDecoder.bodyBytes(request));
            RequestBody body = RequestBody.create(HttpConfig.MEDIA_OBJECT_STREAM, bytes);
            // newBuilder keeps the original URL and headers and replaces only the method body.
            return chain.proceed(request.newBuilder().post(body).build());
        } else {
            return chain.proceed(request);
        }
    }
}
