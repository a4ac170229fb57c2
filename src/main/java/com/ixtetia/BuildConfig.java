package com.ixtetia;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.ixtetia";

  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = 273;

  public static final String VERSION_NAME = "2.29.2";
}
