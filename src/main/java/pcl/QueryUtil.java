/*
 * Turns a raw URL query into a key-sorted, re-joined string, which RequestSigner uses so that the
 * same parameters give the same text whatever their order.
 */
package pcl;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import net.garrimex.utils.URLEncodeUtil;

public class QueryUtil {
  public static Map<String, String> parseQuery(String query) {
    Map<String, String> params = new HashMap<>();

    if (query != null) {
      String[] values = query.split("&");
      for (String param : values) {
        final int idx = param.indexOf("=");
        // Keeps only pairs split at the first '=' with a non-empty key and value: "a=1" stays,
        // "a=", "=1" and "flag" are dropped, and "a=b=c" gives key a with value "b=c".
        if (idx > 0 && idx < param.length() - 1) {
          String value = URLEncodeUtil.encode(param.substring(idx + 1));
          // A repeated key keeps its last value.
          params.put(param.substring(0, idx), value);
        }
      }
    }
    return params;
  }

  public static String normalize(String query) {
    Map<String, String> params = parseQuery(query);
    // TreeMap sorts keys in natural String order, so "b=2&a=1" comes out with a first; a null or
    // empty query yields "".
    Map<String, String> sortedMap = new TreeMap<>(params);
    StringBuilder builder = new StringBuilder();
    for (Map.Entry<String, String> item : sortedMap.entrySet()) {
      if (builder.length() > 0) {
        builder.append("&");
      }
      builder.append(item.getKey());
      builder.append("=");
      builder.append(item.getValue());
    }
    return builder.toString();
  }
}
