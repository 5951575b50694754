/*
 * Immutable pair of HTTP status code and response body, which may be null.
 */
package jalrolix;

public class HttpResponse {
    private final int responseCode;
    private final String body;

    public HttpResponse(int code, String body) {
        this.responseCode = code;
        this.body = body;
    }

    public String getBody() {
        return body;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
