package com.jalvivan.moduledev;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APP_NAME = "爆闪灯";
  public static final String APPLICATION_ID = "com.common.flashlight";
  public static final String COMPANY_NAME = "Example Corp";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "yyb";
  public static final int VERSION_CODE = 8;
  public static final String VERSION_NAME = "2.0.6";
}
