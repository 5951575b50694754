package pcl;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import okhttp3.Response;

/**
 * Keeps the local clock in step with the server, using the Date header of its responses.
 */
public class TimeSync {
  //offset of the local device clock from the server clock
  private static long offset;

  public static long getServerTime() {
    // The offset stays zero until a Date header has been parsed, so this falls back to the device
    // clock.
    return System.currentTimeMillis() - offset;
  }

  public static void syncFromResponse(Response response) {
    String dateString = response.header("Date", "");
    if (!TextUtils.isEmpty(dateString)) {
      // Locale.US keeps day and month names in English.
      SimpleDateFormat dateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.US);
      dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
      try {
        Date serverTime = dateFormat.parse(dateString);
        if (serverTime != null) {
          // Local 10,000 and server 9,000 give offset 1,000. A failed parse keeps the previous
          // offset.
          offset = System.currentTimeMillis() - serverTime.getTime();
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }
}
