/*
 * Build-time constants: a boolean flag, the application id and package name (equal values), the
 * build type, an integer, a dotted string, a channel, and a publish timestamp in seconds held as a
 * string.
 */
package coryphee;

public final class escapee_2 {
  public static final boolean escapee = false;
  public static final String APPLICATION_ID = "com.free.vpn.vclub.server";
  public static final String BUILD_TYPE = "release";

  public static final int again = 4041;
  public static final String tinamou = "4.0.41";
  public static final String APP_PACKAGE_NAME = "com.free.vpn.vclub.server";
  public static final String CNL = "gp";
  public static final String PUBLISH_TS_IN_SENCOND="1729915648";
}
