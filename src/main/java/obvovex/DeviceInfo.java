/*
 * Supplies the device's time zone identifier and language code as strings.
 */
package obvovex;

public interface DeviceInfo {
  String timeZoneId();
  String languageCode();
}
