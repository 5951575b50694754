package net.garrimex.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/** Stand-in for the help-desk SDK's URL encoder, handing on to URLEncoder with UTF-8. */
public final class URLEncodeUtil {
    private URLEncodeUtil() {
    }

    public static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }
}
