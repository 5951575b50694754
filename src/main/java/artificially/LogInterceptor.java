/*
 * Logs each HTTP exchange after the request has run. The URL is reduced to a path and filtered, a
 * POST body is decrypted to text, request headers are gathered with the token masked, and
 * everything goes to GarriMexLog.json under a status tag. Any exception thrown while logging is
 * printed and swallowed, and the unchanged response is returned; failures inside chain.proceed
 * still propagate.
 */
package artificially;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import java.io.IOException;
import java.util.regex.Pattern;

import net.garrimex.core.net.json.JsonHelper;
import net.garrimex.utils.GarriMexLog;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * @Description: Logs requests and responses
 */
public final class LogInterceptor implements Interceptor {

    /**
     * The path is trimmed and the whole of it must match, so "/conf/app.json" is excluded while
     * "/api/login" is not.
     */
    private boolean isExcluded(String urlPath) {
        String url = urlPath.trim();
        for (String include : new String[0]) {
            if (include.contains(url)) {
                return true;
            }
        }
        return Pattern.compile(".*\\.(json|aiml|ini|jpg|jpeg|png|mp4)$").matcher(url).matches();
    }

    private String buildUrlPath(HttpUrl src) {
        String head = src.scheme() + "://" + src.host();
        String url = src.toString();
        String path = url.replace(head, "");
        if (path.contains("?")) {
            path = path.substring(0, path.indexOf("?"));
            path = " " + path;
        } else {
            if (isExcluded(path)) {
                path = "";
            }
        }
        return path;
    }

    /**
     * Builds a three-symbol tag for API success, binary request and binary response, each shown as
     * 🚀 when true and ❗ when false.
     */
    private String buildStatus(Request request, Response response) {
        return String.format("%s%s%s",
                salp.BodyDecoder.isApiSuccess(response) ? "🚀" : "❗",
                salp.BodyDecoder.isBinaryRequest(request) ? "🚀" : "❗",
                salp.BodyDecoder.isBinaryResponse(response) ? "🚀" : "❗"
        );
    }

    @SuppressLint("DefaultLocale")
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        try {
            String path = buildUrlPath(request.url());
            // The path is checked a second time so that query-bearing static files are skipped
            // too: " /a.png" trims to "/a.png" and matches.
            if (TextUtils.isEmpty(path) || isExcluded(path)) {
                return response;
            }
            String body = "";
            if ("POST".equals(request.method()) && request.body() != null) {
                MediaType type = request.body().contentType();
                // This is a substring test against "multipart/form-data", so any subtype found
                // inside that string, such as "form-data", leaves the body unlogged.
                if (type != null && !"multipart/form-data".contains(type.subtype())) {
                    byte[] bodyBytes = salp.BodyDecoder.bodyBytes(request);
                    body = bravevia.DataCodec.decryptToString(bodyBytes);
                    // When the decrypted text is neither a non-empty JSON object nor a non-empty
                    // array, the raw bytes are logged as a string.
                    if (JsonHelper.getJsonObject(body).length() == 0 && JsonHelper.getJsonArray(body).length() == 0) {
                        body = new String(bodyBytes);
                    }
                }
            }
            String headers = salp.BodyDecoder.responseToString(response);
            String tag = String.format("%s %s", buildStatus(request, response), request.url());
            JSONObject jsonObject = JsonHelper.getJsonObject();
            for (int i = 0; i < request.headers().size(); i++) {
                String key = request.headers().name(i);
                // Keep the bearer token out of the log
                String value = "authentication".equalsIgnoreCase(key) ? "***" : request.header(key);
                JsonHelper.put(jsonObject, key, value);
            }
            String requestHeaders = jsonObject.toString();
            GarriMexLog.json(tag, body, requestHeaders, headers);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }
}
