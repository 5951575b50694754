/*
 * Copies every outgoing OkHttp request and adds fixed and conditional headers to the copy before
 * passing it down the chain.
 */
package artificially;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.IOException;

import net.garrimex.a.hormonal_2;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class HeaderInterceptor implements Interceptor {

    @NonNull
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        // X-EV is added only while the static revulse flag is false; PostBodyInterceptor checks
        // the same flag before encrypting bodies.
        if (!net.garrimex.a.tinamou_2.revulse) {
            builder.addHeader("X-EV", "1.0");
        }
        // TextUtils.isEmpty covers null and "", so the bearer and X-AV headers appear only once
        // hormonal_2.tinamou holds text.
        if (!TextUtils.isEmpty(hormonal_2.tinamou)) {
            builder.addHeader("authentication", String.format("Bearer %s", hormonal_2.tinamou));
            builder.addHeader("X-AV", "1.0");
        }
        // sdkversion and appId are added on every request, whatever the flags.
        builder.addHeader("sdkversion", "5.1.0")
                .addHeader("appId", net.garrimex.a.tinamou_2.escapee);
        return chain.proceed(builder.build());
    }
}
