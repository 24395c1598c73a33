package com.obtarix.android.manager;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.obtarix.android.manager";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "playstore";
  public static final int VERSION_CODE = 458;
  public static final String VERSION_NAME = "2.52.1";

  public static final String FB_RC_PRM_PREFIX = "";
  public static final String SERVER_URL = "www.obtarix.com";
}
