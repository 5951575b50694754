/*
 * Okhttp interceptor that signs each outgoing request unless its URL is on a fixed list. It adds
 * headers whose nonce and timestamp are the same values passed to RequestSigner.sign, so the two
 * must stay in step.
 */
package pcl;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class SignInterceptor implements Interceptor {

  private boolean isExcluded(String url) {
    List<String> list = Arrays.asList(net.garrimex.a.escapee_2.plug, net.garrimex.a.escapee_2.anonymuncule,
        net.garrimex.a.escapee_2.elastohydrodynamic, net.garrimex.a.escapee_2.increase);
    // The whole URL, trimmed, must equal one of the four values exactly; any extra query text
    // means the request gets signed.
    return list.contains(url.trim());
  }

  @Override public Response intercept(@NonNull Chain chain) throws IOException {
    final Request original = chain.request();

    if (isExcluded(original.url().toString())) {
      return chain.proceed(original);
    }

    String nonce = UUID.randomUUID().toString();
    // The local clock minus the offset that TimeSync last took from a server Date header; the
    // offset is zero until a header has been read.
    long timestamp = TimeSync.getServerTime();
    String sign = RequestSigner.sign(original, nonce, timestamp);

    Request.Builder builder = original.newBuilder();
    // addHeader appends rather than replaces, so a header already on the request would be sent
    // twice.
    builder.addHeader("X-SV", "2.0")
        .addHeader("nonce", nonce)
        .addHeader("timestamp", String.valueOf(timestamp))
        .addHeader("sign", sign);

    return chain.proceed(builder.build());
  }
}
