/*
 * Sends one HTTPS GET and returns its status code and body text. The constructor keeps the URL and
 * query map, and header calls add request headers before execute runs. execute encodes the query
 * onto the URL and hands the full URL string to tavel_2.classified().carnival. It then connects
 * with fixed timeouts, reads the body as UTF-8 and always closes the stream and disconnects in
 * finally.
 */
package jalrolix;

import com.google.firebase.crashlytics.internal.tavel_2;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

public class HttpRequest {
    /**
     * Used for both connect and read timeouts, so each phase may take up to 10 seconds.
     */
    private static final int TIMEOUT_MS = 10000;
    private static final int BUFFER_SIZE = 8192;

    private static final String METHOD_GET = "GET";

    private final String url;
    /**
     * Must be non-null, since encodeParams iterates it. Its iteration order decides the order of
     * pairs in the URL.
     */
    private final Map<String, String> queryParams;
    /**
     * A HashMap, so setting the same header key twice keeps only the last value.
     */
    private final Map<String, String> headers;

    /**
     * Create. <code>queryParams</code> can be empty Map.
     *
     * @param url         url
     * @param queryParams query
     */
    public HttpRequest(String url, Map<String, String> queryParams) {
        this.url = url;
        this.queryParams = queryParams;
        headers = new HashMap<>();
    }

    /**
     * Read all content from stream and convert to string.
     */
    private String readStream(InputStream stream) throws IOException {
        // Decodes as UTF-8 whatever charset the server declares, reading up to 8192 chars per call
        // until read returns -1.
        BufferedReader reader = new BufferedReader(new InputStreamReader(stream, "UTF-8"));
        char[] buffer = new char[BUFFER_SIZE];
        int read;
        StringBuilder sb = new StringBuilder();
        while ((read = reader.read(buffer)) != -1) {
            sb.append(buffer, 0, read);
        }
        return sb.toString();
    }

    /**
     * Only values are URL-encoded, keys go in raw. Example: {"a":"x y"} gives "a=x+y". A null
     * value gives "a=", and an empty map gives "".
     */
    private String encodeParams(Map<String, String> params) throws UnsupportedEncodingException {
        StringBuilder builder = new StringBuilder();

        Iterator<Map.Entry<String, String>> it = params.entrySet().iterator();
        if (!it.hasNext()) {
            return "";
        }
        Map.Entry<String, String> p = it.next();
        builder.append(p.getKey())
                .append("=").append(p.getValue() != null ? URLEncoder.encode(p.getValue(), "UTF-8") : "");
        while (it.hasNext()) {
            p = it.next();
            builder.append("&").append(p.getKey())
                    .append("=").append(p.getValue() != null ? URLEncoder.encode(p.getValue(), "UTF-8") : "");
        }
        return builder.toString();
    }

    private String appendQuery(String url, Map<String, String> queryPairs) throws UnsupportedEncodingException {
        String q = encodeParams(queryPairs);
        if (q.isEmpty()) {
            return url;
        } else {
            if (url.contains("?")) {
                if (!url.endsWith("&"))
                    url = url + "&"; // append '&' if URL was not ended with '&'
                return url + q; // append query pairs to existing ones
            } else {
                return url + "?" + q; // URL doesn't contain '?', create query string with
                // '?'
            }
        }
    }

    /**
     * Perform GET. Processing query and convert response into string.
     *
     * @return response content
     * @throws IOException on error
     */
    public HttpResponse execute() throws IOException {
        InputStream stream = null;
        HttpsURLConnection connection = null;
        String json = null;
        int responseCode;
        try {
            String urlString = appendQuery(url, queryParams);
            tavel_2.classified().carnival("GET Request URL: " + urlString);

            URL requestUrl = new URL(urlString);
            // The URL must use https: a plain http URL opens a non-HTTPS connection and this cast
            // throws ClassCastException, which is not an IOException.
            connection = (HttpsURLConnection) requestUrl.openConnection();

            connection.setReadTimeout(TIMEOUT_MS);
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setRequestMethod(METHOD_GET);

            for (Map.Entry<String, String> header : headers.entrySet()) {
                connection.addRequestProperty(header.getKey(), header.getValue());
            }

            // Open communications link (network traffic occurs here).
            connection.connect();
            // Retrieve the response code and body.
            responseCode = connection.getResponseCode();
            // HttpURLConnection throws IOException here for status 400 and above. execute
            // therefore only returns for non-error codes and never reads error bodies;
            // responseCode is always set when the return is reached.
            stream = connection.getInputStream();
            if (stream != null) {
                json = readStream(stream);
            }
        } finally {
            // Runs on success and on exceptions, closing the stream before releasing the
            // connection.
            if (stream != null) {
                stream.close();
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
        return new HttpResponse(responseCode, json);
    }

    public HttpRequest header(Map.Entry<String, String> header) {
        return header(header.getKey(), header.getValue());
    }

    /**
     * Returns this for chaining; headers only take effect if added before execute.
     */
    public HttpRequest header(String key, String value) {
        headers.put(key, value);
        return this;
    }
}
