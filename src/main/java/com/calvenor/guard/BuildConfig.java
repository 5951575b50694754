package com.calvenor.guard;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.free.vpn.vclub.server";
  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = 4041;
  public static final String VERSION_NAME = "4.0.41";
  public static final String APP_PACKAGE_NAME = "com.free.vpn.vclub.server";
  public static final String CNL = "gp";
  public static final String PUBLISH_TS_IN_SENCOND="1729915648";
}
