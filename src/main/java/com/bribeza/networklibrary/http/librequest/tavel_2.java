/*
 * Sends the app's API requests from a lazily created singleton. Each public send method only
 * queues work on the http pool from retentively_2 and returns at once. The matching private do*
 * method then runs on a pool thread. It checks ablactate_2.hormonal, builds the URL, and adds
 * device, install and user fields. Where the variant needs it, it encrypts and signs the JSON
 * body. It then executes the call synchronously and passes the response, or an error code, to
 * ServerCallbackHelper. The business and common POST variants differ only in cipher method, key
 * set from xms.escapee_2.escapee and response handler.
 */
package com.bribeza.networklibrary.http.librequest;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.misdirection_2;
import com.blankj.utilcode.util.tsarist_2;
import com.google.gson.GsonBuilder;
import com.bribeza.networklibrary.common.model.HttpInstallInfoBean;
import com.bribeza.networklibrary.common.model.HttpUserInfo;
import com.bribeza.networklibrary.common.util.ablactate_2;
import com.bribeza.networklibrary.common.util.again;
import com.bribeza.networklibrary.common.util.hormonal_2;
import com.bribeza.networklibrary.common.util.methodism_2;
import com.bribeza.networklibrary.common.util.retentively_2;
import com.bribeza.networklibrary.http.librequest.task.escapee_2;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Response;

public class tavel_2 {
    /**
     * ablactate sets this once under the class lock and never clears it, so every caller shares
     * one client.
     */
    private static tavel_2 instance = null;

    private Context appContext = null;
    private com.bribeza.networklibrary.http.librequest.http.escapee_2 client = null;

    /**
     * Synchronized, so concurrent first calls cannot build two instances. The context comes from
     * xms.escapee_2.tavel and must be non-null on the first call.
     */
    @NonNull
    public static synchronized tavel_2 ablactate() {
        if (instance == null) {
            instance = new tavel_2(xms.escapee_2.tavel);
        }
        return instance;
    }

    private tavel_2(@NonNull Context appContext) {
        // Only the application context is kept, so the long-lived singleton holds no reference to
        // a shorter-lived context passed in.
        this.appContext = appContext.getApplicationContext();
        initClient();
    }

    /**
     * Returns at once, and req is filled in later by doPostBusiness on a pool thread. Changing req
     * after this call races with that work.
     */
    public <TResult> void classified(@NonNull String url, @NonNull final BaseRequest req, final Class<TResult> clz, @NonNull final escapee_2<TResult> callback) {
        retentively_2.again().execute(() -> doPostBusiness(url, callback, req, clz));
    }

    /**
     * The uptIds entries are added as extra query parameters after the fixed ones, as doGet shows.
     */
    public <TResult> void hormonal(@NonNull String url, @NonNull Map<String, String> uptIds, final Class<TResult> clz, @NonNull final escapee_2<TResult> callback) {
        retentively_2.again().execute(() -> doGet(url, callback, uptIds, clz));
    }

    /**
     * Like classified (postBusiness), but it uses another cipher method, sign key and header value, and its
     * response goes through handleCommonResponse.
     */
    public <TResult> void revulse(@NonNull String url, @NonNull final BaseRequest req, final Class<TResult> clz, @NonNull final escapee_2<TResult> callback) {
        retentively_2.again().execute(() -> doPostCommon(url, callback, req, clz));
    }

    /**
     * Sends req as unencrypted JSON with no headers, and without the device fields the other
     * variants add.
     */
    public <TResult> void postPlain(@NonNull String url, @NonNull final BaseRequest req, final Class<TResult> clz, @NonNull final escapee_2<TResult> callback) {
        retentively_2.again().execute(() -> doPostPlain(url, callback, req, clz));
    }

    /**
     * Never returns null. When nothing is stored, a new empty bean is returned, so callers need no
     * null check.
     */
    @NonNull
    public HttpInstallInfoBean getInstallInfo() {
        HttpInstallInfoBean bean = hormonal_2.escapee.tinamou();
        if (bean == null) {
            bean = new HttpInstallInfoBean();
        }
        return bean;
    }

    private void initClient() {
        // Timeouts are in milliseconds: 20 seconds to connect and 30 seconds each to read and
        // write. No proxy is set.
        com.bribeza.networklibrary.http.librequest.http.tinamou_2 options = new com.bribeza.networklibrary.http.librequest.http.tinamou_2();
        options.escapee = 20000L;
        options.tinamou = 30000L;
        options.again = 30000L;
        options.tsarist = null;
        client = new com.bribeza.networklibrary.http.librequest.http.escapee_2(options);
    }

    /**
     * In the GET variant, device and install values go into the query string instead of a body.
     * The only header is the business value from xms.escapee_2.escapee.classified().tinamou().
     */
    private void doGet(String reqUrl, escapee_2 callback, Map uptIds, Class<?> clz) {
        // When this check fails, the callback gets code -17 and no request is sent.
        if (!ablactate_2.hormonal(appContext)) {
            deliverError(reqUrl, callback, -17);
            return;
        }
        // A URL that OkHttp cannot parse ends the work here without calling the callback.
        if (HttpUrl.parse(reqUrl) == null) {
            return;
        }
        HttpUrl.Builder builder = HttpUrl.parse(reqUrl).newBuilder();

        Map<String, String> headers = new HashMap<>();

        // 2. add install info into url param
        HttpInstallInfoBean installInfoBean = getInstallInfo();
        // 2.1 install referrer info is available
        if (!TextUtils.isEmpty(installInfoBean.getUtmSource())) {
            // addEncodedQueryParameter treats values as already encoded, so a %xx sequence already
            // in a value is kept as it is rather than escaped again.
            builder.addEncodedQueryParameter("cnl", installInfoBean.getCnl());
            builder.addEncodedQueryParameter("pcnl", installInfoBean.getPCnl());
            builder.addEncodedQueryParameter("utm_source", installInfoBean.getUtmSource());
        }
        // 2.2 no install referrer info, use the default source
        else {
            // Without a stored referrer source, only utm_source is sent, taken from hormonal_2.
            // cnl and pcnl are left out.
            builder.addEncodedQueryParameter("utm_source", hormonal_2.escapee.escapee());
        }

        // 3. add id
        builder.addEncodedQueryParameter("did", again.tremble(appContext));
        builder.addEncodedQueryParameter("mcc", again.afghanistani(appContext));
        builder.addEncodedQueryParameter("mnc", again.carnival(appContext));
        builder.addEncodedQueryParameter("lang", again.retentively(appContext));
        builder.addEncodedQueryParameter("cv", tsarist_2.increase());
        builder.addEncodedQueryParameter("pkg", tsarist_2.graceless());

        // Caller ids are appended last. A key that repeats a fixed name such as "did" adds a
        // second parameter rather than replacing the first.
        Set<Map.Entry<String, String>> entrySet = uptIds.entrySet();
        for (Map.Entry<String, String> entry : entrySet) {
            builder.addEncodedQueryParameter(entry.getKey(), entry.getValue());
        }

        headers.put(microbic.tinamou_2.again, xms.escapee_2.escapee.classified().tinamou());
        Call call = client.escapee(builder.build().toString(), headers);

        try {
            // execute blocks this pool thread until the response arrives or one of the timeouts
            // set in initClient fires.
            Response response = call.execute();
            ServerCallbackHelper.handleBusinessResponse(appContext, reqUrl, response, clz, callback);
        } catch (IOException e) {
            e.printStackTrace();
            deliverError(reqUrl, callback, -11);
        }

    }

    /**
     * Business POST: fills req, serializes it to JSON, encrypts it with a new IV and the business
     * key, signs the Base64 text and posts that text as the body.
     */
    private void doPostBusiness(String reqUrl, escapee_2 callback, BaseRequest req, Class<?> clz) {
        if (!ablactate_2.hormonal(appContext)) {
            deliverError(reqUrl, callback, -17);
            return;
        }
        HttpUrl url = HttpUrl.parse(reqUrl);
        if (url == null) {
            return;
        }

        HttpUrl.Builder builder = url.newBuilder();
        Map<String, String> headers = new HashMap<>();

        // 1. add id
        req.setDid(again.tremble(appContext));

        // 2. add install info into body
        HttpInstallInfoBean installInfoBean = getInstallInfo();
        // 2.1 install referrer info is available
        if (!TextUtils.isEmpty(installInfoBean.getUtmSource())) {
            req.setCnl(installInfoBean.getCnl());
            req.setPCnl(installInfoBean.getPCnl());
            req.setUtmSource(installInfoBean.getUtmSource());
            req.setUtmCampaign(installInfoBean.getUtmCampaign());
            req.setUtmMedium(installInfoBean.getUtmMedium());
            req.setUtmContent(installInfoBean.getUtmContent());
            req.setUtmCountry(installInfoBean.getUtmCountry());
            req.setUtmCreativeId(installInfoBean.getUtmCreativeId());
        }
        // 2.2 no install referrer info, use the default source
        else {
            req.setUtmSource(hormonal_2.escapee.escapee());
        }

        // googleId
        req.setGaid(again.hormonal(appContext));
        // 设备当前的移动国家码
        req.setMcc(again.afghanistani(appContext));
        // 设备当前的移动网络码
        req.setMnc(again.carnival(appContext));
        // 获取设备语言
        req.setLang(again.retentively(appContext));
        // app版本号
        req.setCv(tsarist_2.increase());
        // 存储当前时间的
        req.setTs(again.vidette());
        // 包名
        req.setPkg(tsarist_2.graceless());
        // 是否root
        req.setIsRooted(again.thoughtfulness(appContext));
        // 存储当前是否使用着VPN
        req.setIsVPNUsed(again.vitruvian());
        // 手机品牌
        req.setPhoneBrand(methodism_2.escapee());
        // 手机型号
        req.setPhoneModel(methodism_2.tsarist());
        // Android OS Version
        req.setOsVer(methodism_2.hormonal());

        // uid and token are set only when a stored user exists. Otherwise they keep whatever req
        // already held.
        HttpUserInfo userInfo = com.bribeza.networklibrary.common.util.escapee_2.escapee.escapee();
        if (userInfo != null) {
            req.setUid(userInfo.getUid());
            req.setToken(userInfo.getToken());
        }
        // Serialization must come after every setter above, because a field set later would not
        // reach the body.
        String paramsJson = new GsonBuilder().create().toJson(req);

        // 3. encrypt params-json
        String encKey = com.bribeza.networklibrary.common.util.cipher.escapee_2.escapee.albigensian();
        // A new IV per request means two identical bodies encrypt to different ciphertext.
        headers.put(microbic.tinamou_2.tinamou, encKey);
        byte[] params = com.bribeza.networklibrary.common.util.cipher.escapee_2.escapee.methodism(misdirection_2.escapee(), encKey, paramsJson);
        // Base64.DEFAULT wraps long output into lines and ends with a newline. The signature below
        // is computed over this exact text, so the posted body and the signed string must stay
        // identical.
        String encParams = Base64.encodeToString(params, Base64.DEFAULT);

        // The signature covers the encrypted Base64 text, not the plain JSON, and uses the
        // business sign key. When the result is empty, the header is left out.
        String sign = dranetra.escapee_2.escapee(encParams, xms.escapee_2.escapee.classified().again());
        if (!TextUtils.isEmpty(sign)) {
            headers.put(microbic.tinamou_2.escapee, sign);
        }

        headers.put(microbic.tinamou_2.again, xms.escapee_2.escapee.classified().tinamou());
        Call call = client.tinamou(builder.build().toString(), headers, encParams);
        try {
            Response response = call.execute();
            ServerCallbackHelper.handleBusinessResponse(appContext, reqUrl, response, clz, callback);
        } catch (IOException e) {
            e.printStackTrace();
            // The exact class is compared, so only a plain SocketTimeoutException gives -18. Every
            // other IOException gives -11.
            if (e.getClass().equals(SocketTimeoutException.class)) {
                deliverError(reqUrl, callback, -18);
            } else {
                deliverError(reqUrl, callback, -11);
            }
        }
    }

    /**
     * Wraps the code in an otherwise empty ApiResult and hands it, with the URL, to
     * ServerCallbackHelper.dispatch.
     */
    private <TResult> void deliverError(String reqUrl, @NonNull escapee_2<TResult> callback, int errorCode) {
        ApiResult<TResult> errorResult = new ApiResult<>();
        errorResult.hormonal(errorCode);
        ServerCallbackHelper.dispatch(appContext, reqUrl, errorResult, callback);
    }

    /**
     * Builds the same result as deliverError but passes it to notifyResult without the URL.
     */
    private <TResult> void deliverCode(@NonNull escapee_2<TResult> callback, int errorCode) {
        ApiResult<TResult> errorResult = new ApiResult<>();
        errorResult.hormonal(errorCode);
        ServerCallbackHelper.notifyResult(appContext, errorResult, callback);
    }

    /**
     * Differs from doPostBusiness in the cipher method (retentively instead of methodism), the
     * sign key xms.escapee_2.escapee.ablactate().again() and the header value from ablactate(). The response is
     * parsed by handleCommonResponse.
     */
    private void doPostCommon(String reqUrl, escapee_2 callback, BaseRequest req, Class<?> clz) {
        if (!ablactate_2.hormonal(appContext)) {
            deliverError(reqUrl, callback, -17);
            return;
        }
        HttpUrl url = HttpUrl.parse(reqUrl);
        if (url == null) {
            return;
        }
        HttpUrl.Builder builder = url.newBuilder();
        Map<String, String> headers = new HashMap<>();

        // 1. add id
        req.setDid(again.tremble(appContext));

        // 2. add install info into body
        HttpInstallInfoBean installInfoBean = getInstallInfo();
        // 2.1 install referrer info is available
        if (!TextUtils.isEmpty(installInfoBean.getUtmSource())) {
            req.setCnl(installInfoBean.getCnl());
            req.setPCnl(installInfoBean.getPCnl());
            req.setUtmSource(installInfoBean.getUtmSource());
            req.setUtmCampaign(installInfoBean.getUtmCampaign());
            req.setUtmMedium(installInfoBean.getUtmMedium());
            req.setUtmContent(installInfoBean.getUtmContent());
            req.setUtmCountry(installInfoBean.getUtmCountry());
            req.setUtmCreativeId(installInfoBean.getUtmCreativeId());
        }
        // 2.2 no install referrer info, use the default source
        else {
            req.setUtmSource(hormonal_2.escapee.escapee());
        }

        // googleId
        req.setGaid(again.hormonal(appContext));
        // 设备当前的移动国家码
        req.setMcc(again.afghanistani(appContext));
        // 设备当前的移动网络码
        req.setMnc(again.carnival(appContext));
        // 获取设备语言
        req.setLang(again.retentively(appContext));
        // app版本号
        req.setCv(tsarist_2.increase());
        // 存储当前时间的
        req.setTs(again.vidette());
        // 包名
        req.setPkg(tsarist_2.graceless());
        // 是否root
        req.setIsRooted(again.thoughtfulness(appContext));
        // 存储当前是否使用着VPN
        req.setIsVPNUsed(again.vitruvian());
        // 手机品牌
        req.setPhoneBrand(methodism_2.escapee());
        // 手机型号
        req.setPhoneModel(methodism_2.tsarist());
        // Android OS Version
        req.setOsVer(methodism_2.hormonal());

        HttpUserInfo userInfo = com.bribeza.networklibrary.common.util.escapee_2.escapee.escapee();
        if (userInfo != null) {
            req.setUid(userInfo.getUid());
            req.setToken(userInfo.getToken());
        }
        String paramsJson = new GsonBuilder().create().toJson(req);

        // 3. encrypt params-json
        com.bribeza.networklibrary.common.util.cipher.escapee_2 cipher = com.bribeza.networklibrary.common.util.cipher.escapee_2.escapee;
        String encKey = cipher.albigensian();
        headers.put(microbic.tinamou_2.tinamou, encKey);
        // IV handling is the same as on the business path, but retentively encrypts with the key
        // bytes of the common settings.
        byte[] params = cipher.retentively(misdirection_2.escapee(), encKey, paramsJson);
        String encParams = Base64.encodeToString(params, Base64.DEFAULT);

        String sign = dranetra.escapee_2.escapee(encParams, xms.escapee_2.escapee.ablactate().again());
        if (!TextUtils.isEmpty(sign)) {
            headers.put(microbic.tinamou_2.escapee, sign);
        }

        headers.put(microbic.tinamou_2.again, xms.escapee_2.escapee.ablactate().tinamou());
        Call call = client.tinamou(builder.build().toString(), headers, encParams);

        try {
            Response response = call.execute();
            // Common responses go through handleCommonResponse, while every other variant uses
            // handleBusinessResponse.
            ServerCallbackHelper.handleCommonResponse(appContext, reqUrl, response, clz, callback);
        } catch (IOException e) {
            e.printStackTrace();
            if (e.getClass().equals(SocketTimeoutException.class)) {
                deliverError(reqUrl, callback, -18);
            } else {
                deliverError(reqUrl, callback, -11);
            }
        }
    }

    /**
     * Plain POST: adds no device, install or user fields and sends no IV, signature or value
     * header. req is posted exactly as Gson writes it.
     */
    private void doPostPlain(String reqUrl, escapee_2 callback, BaseRequest req, Class<?> clz) {
        if (!ablactate_2.hormonal(appContext)) {
            deliverError(reqUrl, callback, -17);
            return;
        }
        HttpUrl url = HttpUrl.parse(reqUrl);
        if (url == null) {
            return;
        }

        HttpUrl.Builder builder = url.newBuilder();

        String paramsJson = new GsonBuilder().create().toJson(req);

        // With null headers, the request carries only the headers that OkHttp adds itself.
        Call call = client.tinamou(builder.build().toString(), null, paramsJson);
        try {
            Response response = call.execute();
            ServerCallbackHelper.handleBusinessResponse(appContext, reqUrl, response, clz, callback);
        } catch (IOException e) {
            e.printStackTrace();
            if (e.getClass().equals(SocketTimeoutException.class)) {
                deliverError(reqUrl, callback, -18);
            } else {
                deliverError(reqUrl, callback, -11);
            }
        }

    }

}
