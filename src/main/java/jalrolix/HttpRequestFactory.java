/*
 * Creates HttpRequest objects. The one-argument form passes an immutable empty map, so the URL is
 * sent unchanged.
 */
package jalrolix;

import java.util.Collections;
import java.util.Map;

public class HttpRequestFactory {

    public HttpRequest request(String url) {
        return request(url, Collections.<String, String>emptyMap());
    }

    public HttpRequest request(String url, Map<String, String> queryParams) {
        return new HttpRequest(url, queryParams);
    }
}
