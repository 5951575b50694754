package com.bribeza.networklibrary.http.librequest;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bribeza.networklibrary.common.util.ablactate_2;
import com.bribeza.networklibrary.common.util.graceless_2;
import com.bribeza.networklibrary.http.librequest.task.escapee_2;

import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Turns an okhttp Response into an ApiResult. Whenever a callback is given, exactly one result is
 * reported through notifyResult.
 */
public class ServerCallbackHelper {

    private static String TAG = "ServerCallbackHelper";

    private static StatusListener statusListener = null;

    /**
     * Local codes: -13 no response or body, -14 empty or unreadable content, -15 JSON that does
     * not parse. An HTTP failure passes on its status code and reason phrase. The body is
     * decrypted with the "http_business" scene.
     */
    public static <TResult> void handleBusinessResponse(@NonNull final Context context,
                                                        String reqUrl,
                                                        Response response,
                                                        Class<?> clz,
                                                        escapee_2<TResult> callback) {
        if (callback == null) {
            return;
        }

        ApiResult<TResult> result = new ApiResult<>();

        // 1. okhttp response is null, or response body is null
        if (response == null || response.body() == null) {
            result.hormonal(-13);
            dispatch(context, reqUrl, result, callback);
            return;
        }

        // 2. okhttp response is error
        if (!response.isSuccessful()) {
            // HTTP statuses lie in 100..599, so they never match the codes notifyResult forwards
            // to the listener.
            result.hormonal(response.code());
            result.setMessage(response.message());
            dispatch(context, reqUrl, result, callback);
            return;
        }

        // 3. we can always ensure here, response is not null, and okhttp response is also success,
        // and response body is not null

        // 4. decrypt response body
        String content = decryptBody(context, response, "http_business");

        // 5. content is empty string
        if (TextUtils.isEmpty(content)) {
            result.hormonal(-14);
            dispatch(context, reqUrl, result, callback);
            return;
        }

        // 6. content is valid, let's turn it to ApiResult<TResult> model
        ApiResult<TResult> testResult = null;
        try {
            Gson gson = new Gson();
            // TResult is erased at runtime, so the type is rebuilt from clz; with clz =
            // String.class, "data" parses as a String.
            Type resultType = TypeToken.getParameterized(ApiResult.class, clz).getType();
            // A JSON body of the literal null yields null here and is reported as -15.
            testResult = gson.fromJson(content, resultType);
        } catch (Exception e) {
            // Any parse failure leaves testResult null and falls through to -15.
            e.printStackTrace();
        }

        // 7. content model is invalid, can't make a valid ApiResult<TModel> model
        if (testResult == null) {
            result.hormonal(-15);
            dispatch(context, reqUrl, result, callback);
            return;
        }

        // 8. now, content model is valid, and is a valid ApiResult<TModel> model
        dispatch(context, reqUrl, testResult, callback);
    }

    /**
     * Same flow as handleBusinessResponse, but decrypts with the "http_common" scene. On an HTTP
     * failure the decrypted error body becomes the message instead of the reason phrase.
     */
    public static <TResult> void handleCommonResponse(@NonNull final Context context,
                                                      String reqUrl,
                                                      Response response,
                                                      Class<?> clz,
                                                      escapee_2<TResult> callback) {
        if (callback == null) {
            return;
        }

        ApiResult<TResult> result = new ApiResult<>();

        // 1. okhttp response is null, or response body is null
        if (response == null || response.body() == null) {
            result.hormonal(-13);
            dispatch(context, reqUrl, result, callback);
            return;
        }

        // 2. okhttp response is error
        if (!response.isSuccessful()) {
            result.hormonal(response.code());
            // If the error body can't be read or decrypted, the message is null while the HTTP
            // code is still reported.
            String message = decryptBody(context, response, "http_common");
            result.setMessage(message);
            dispatch(context, reqUrl, result, callback);
            return;
        }

        // 3. we can always ensure here, response is not null, and okhttp response is also success,
        // and response body is not null

        // 4. decrypt response body
        String content = decryptBody(context, response, "http_common");

        // 5. content is empty string
        if (TextUtils.isEmpty(content)) {
            result.hormonal(-14);
            dispatch(context, reqUrl, result, callback);
            return;
        }

        // 6. content is valid, let's turn it to ApiResult<TResult> model
        ApiResult<TResult> testResult = null;
        try {
            Gson gson = new Gson();
            Type resultType = TypeToken.getParameterized(ApiResult.class, clz).getType();
            testResult = gson.fromJson(content, resultType);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 7. content model is invalid, can't make a valid ApiResult<TModel> model
        if (testResult == null) {
            result.hormonal(-15);
            dispatch(context, reqUrl, result, callback);
            return;
        }

        // 8. now, content model is valid, and is a valid ApiResult<TModel> model
        dispatch(context, reqUrl, testResult, callback);
    }

    /**
     * reqUrl is not read; this only forwards to notifyResult.
     */
    public static <TResult> void dispatch(@NonNull final Context context, String reqUrl, ApiResult<TResult> finalResult, escapee_2<TResult> cb) {
        notifyResult(context, finalResult, cb);
    }

    /**
     * The listener notices and the callback both run inside one Runnable given to
     * graceless_2.again, so the listener always sees a code before cb receives the result.
     */
    public static <TResult> void notifyResult(@NonNull final Context context, ApiResult<TResult> finalResult, escapee_2<TResult> cb) {
        graceless_2.again(new Runnable() {
            @Override
            public void run() {

                // some status codes are forwarded to the status listener
                switch (finalResult.escapee()) {
                    // -17 is the code ApiClient sends when ablactate_2.hormonal(appContext)
                    // returns false. It goes to ablactate_2.ablactate, not to the listener.
                    case -17:
                        ablactate_2.ablactate(context);
                        break;
                    case 1:
                        // The static listener is read when the Runnable runs, so a listener set
                        // after the request was sent still gets the code.
                        if (statusListener != null) {
                            statusListener.onStatusCode(1);
                        }
                        break;
                    case 5:

                    case 6:
                        if (statusListener != null) {
                            statusListener.onStatusCode(6);
                        }
                        break;
                    case 72:
                        if (statusListener != null) {
                            statusListener.onStatusCode(72);
                        }
                        break;
                    case 9:
                        if (statusListener != null) {
                            statusListener.onStatusCode(9);
                        }
                        break;
                }

                if (!zenvelix.escapee_2.escapee(finalResult.escapee())) {
                    TextUtils.isEmpty(finalResult.tinamou());
                }

                // cb may be null here, since dispatch does not check it.
                if (cb != null) {
                    cb.escapee(finalResult);
                }
            }
        });
    }

    /**
     * Returns null on any exception, which callers report as -14. Without the key header the body
     * is read as plain text. With it, the body is Base64-decoded and decrypted with that header
     * value; "http_common" selects afghanistani and every other scene selects suet. An okhttp body
     * can be read only once, so each response is passed here at most once.
     */
    private static String decryptBody(Context context, Response response, String scene) {
        if (response == null) {
            return null;
        }
        String plainTxt = null;
        try {
            String encKey = response.header(microbic.tinamou_2.tinamou);
            if (TextUtils.isEmpty(encKey)) {
                plainTxt = response.body().string();
            } else {
                ResponseBody body = response.body();
                if (body != null) {
                    if (scene.equals("http_common")) {
                        plainTxt = com.bribeza.networklibrary.common.util.cipher.escapee_2.escapee.afghanistani(context, encKey, Base64.decode(body.bytes(), Base64.DEFAULT));
                    } else {
                        plainTxt = com.bribeza.networklibrary.common.util.cipher.escapee_2.escapee.suet(context, encKey, Base64.decode(body.bytes(), Base64.DEFAULT));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return plainTxt;
    }

    /**
     * Replaces any earlier listener, and null stops notices. The field is static, so one listener
     * serves every request.
     */
    public static void setStatusListener(StatusListener listener) {
        statusListener = listener;
    }

    public interface StatusListener {
        void onStatusCode(int statusCode);
    }

}
