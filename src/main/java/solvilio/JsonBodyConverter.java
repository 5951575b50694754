/*
 * Parses a whole OkHttp response body into a Gson JsonObject.
 */
package solvilio;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.io.IOException;

import okhttp3.ResponseBody;

/**
 * Converts a response body to a JsonObject
 */
public class JsonBodyConverter implements Converter<ResponseBody, JsonObject> {
    private static final Gson gson = new GsonBuilder().create();

    @Override
    public JsonObject convert(ResponseBody body) throws IOException {
        try {
            String json = body.string();
            return gson.fromJson(json, JsonObject.class);
        } finally {
            // Sits in finally, so the body is closed even when reading or parsing throws.
            body.close();
        }
    }
}
