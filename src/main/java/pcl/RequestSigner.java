/*
 * Computes the value that SignInterceptor sends in its sign header. A GET request signs its
 * normalized query, and every other method signs the body.
 */
package pcl;

import android.text.TextUtils;

import okhttp3.MediaType;
import okhttp3.Request;

public class RequestSigner {

  private static void appendParam(StringBuilder builder, String key, String value) {
    builder.append(key);
    builder.append("=");
    builder.append(value);
    // Every pair ends in "&", so any query or body text follows directly after the timestamp pair.
    builder.append("&");
  }

  /**
   * Builds appId, nonce, timestamp, then query or body, each pair ending in "&". It returns
   * the MD5 of that string plus the MD5 of tinamou_2.tinamou and the timestamp.
   */
  public static String sign(Request request, String nonce, long timestamp) {
    StringBuilder builder = new StringBuilder();

    appendParam(builder, "appId", net.garrimex.a.tinamou_2.escapee);
    appendParam(builder, "nonce", nonce);
    appendParam(builder, "timestamp", String.valueOf(timestamp));

    // Any method other than GET, including HEAD or DELETE, goes down the body path.
    switch (request.method().toUpperCase()) {
      case "GET":
        appendQuery(builder, request.url().query());
        break;
      default:
        appendBody(builder, request);
        break;
    }

    return bravevia.DataCodec.md5Hex(builder.toString()
        + bravevia.DataCodec.md5Hex(net.garrimex.a.tinamou_2.tinamou + timestamp));
  }

  private static void appendQuery(StringBuilder builder, String query) {
    String queryStr = QueryUtil.normalize(query);
    // A null or empty query normalizes to "", which adds nothing, not even the separator.
    if (!TextUtils.isEmpty(queryStr)) {
      builder.append(queryStr);
      builder.append("&");
    }
  }

  private static void appendBody(StringBuilder builder, Request request) {
    if (request.body() != null) {
      final MediaType type = request.body().contentType();
      //Avoid sign multi part form data
      if (type == null
          || "multipart/form-data".contains(type.subtype())) {
        return;
      }
      String bodyStr = salp.BodyDecoder.bodyString(request);
      if (!TextUtils.isEmpty(bodyStr)) {
        // The body text is appended raw with no trailing "&", unlike the query.
        builder.append("body=");
        builder.append(bodyStr);
      }
    }
  }
}
