/*
 * Static helpers that read OkHttp request and response bodies as bytes or text, tell when a body
 * is encoded binary, and judge whether an API call succeeded. A body counts as encoded only when
 * its content type contains application/octet-stream and the message carries an X-EV header; the
 * text of such a response is passed through DataCodec.decryptToString, while other bodies are read
 * as plain strings. isApiSuccess builds on responseToString. Failures are swallowed and become an
 * empty array, an empty string or false.
 */
package salp;

import bravevia.DataCodec;

import net.garrimex.core.net.json.JsonHelper;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

import org.json.JSONObject;

public class BodyDecoder {

    public static byte[] bodyBytes(Request request) {
        RequestBody requestBody = request.body();
        if (requestBody != null) {
            try {
                // The body is written into an in-memory okio buffer and then drained; if this
                // throws, the stack trace is printed and the method falls through to the empty
                // array.
                Buffer buffer = new Buffer();
                requestBody.writeTo(buffer);
                return buffer.readByteArray();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return new byte[0];
    }

    public static String bodyString(Request request) {
        // Decodes with the platform default charset, so a missing or unreadable body gives an
        // empty string.
        return new String(bodyBytes(request));
    }

    public static boolean isBinaryRequest(Request request) {
        try {
            Headers headers = request.headers();
            RequestBody body = request.body();
            if (body != null) {
                // The body's own content type is checked together with the request headers; a
                // request with no body is never binary.
                MediaType contentType = body.contentType();
                return isEvBinary(contentType, headers);
            }
        } catch (Exception e) {
        }
        return false;
    }

    public static String responseToString(Response response) {
        try {
            // Long.MAX_VALUE peeks the whole body into a copy, so the original response body can
            // still be read afterwards.
            ResponseBody body = response.peekBody(Long.MAX_VALUE);
            if (isBinaryResponse(response)) {
                return DataCodec.decryptToString(body.bytes());
            }
            return body.string();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static boolean isBinaryResponse(Response response) {
        try {
            Headers headers = response.headers();
            ResponseBody body = response.peekBody(Long.MAX_VALUE);
            MediaType contentType = body.contentType();
            return isEvBinary(contentType, headers);
        } catch (Exception e) {
        }
        return false;
    }

    public static boolean isApiSuccess(Response response) {
        boolean isSuccessful = response.isSuccessful();
        if (isSuccessful) {
            JSONObject object = JsonHelper.getJsonObject(responseToString(response));
            int retCode = object.optInt("code");
            // A missing code reads as 0 and a missing flag reads as false. For example, flag true
            // with code 200 passes, code 1 passes whatever the flag is, and flag false with code 0
            // fails.
            return (object.optBoolean("flag") && ((retCode == 0) || (retCode == 200))) || (retCode == 1);
        }
        return false;
    }

    // Encoded bodies carry an X-EV header and an octet-stream content type
    private static boolean isEvBinary(MediaType mediaType, Headers headers) {
        if (mediaType != null) {
            boolean hasEv = headers.get("X-EV") != null;
            // Uses a substring match, so a type with parameters such as a charset suffix still
            // counts as binary.
            boolean isBinaryType = mediaType.toString().contains("application/octet-stream");
            return hasEv && isBinaryType;
        }
        return false;
    }

}
