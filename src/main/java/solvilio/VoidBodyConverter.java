package solvilio;

import okhttp3.ResponseBody;

/**
 * Converts a void response body to null
 */
public class VoidBodyConverter implements Converter<ResponseBody, Void> {

    @Override
    public Void convert(ResponseBody body) {
        // The body is closed unread; null is the only Void value.
        body.close();
        return null;
    }
}
