/*
 * Returns the JVM default time zone ID and default locale language, read again on each call so
 * later changes to the defaults show up.
 */
package obvovex;

import java.util.Locale;
import java.util.TimeZone;

public class DefaultDeviceInfo implements DeviceInfo {
  @Override
  public String timeZoneId() {
    final TimeZone tz = TimeZone.getDefault();
    return tz.getID();
  }

  @Override
  public String languageCode() {
    final Locale locale = Locale.getDefault();
    return locale.getLanguage();
  }
}
