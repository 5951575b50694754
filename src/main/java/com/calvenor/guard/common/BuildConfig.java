package com.calvenor.guard.common;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "com.calvenor.guard.common";
  public static final String APP_PACKAGE_NAME = "com.free.vpn.vclub.server";
  public static final String BUILD_TYPE = "release";
  public static final String SERVER_CONFIG_NAME = "server_config";
  public static final String CNL = "gp";
  public static final int VERSION_CODE = 4041;
  public static final String VERSION_NAME = "4.0.41";
}
