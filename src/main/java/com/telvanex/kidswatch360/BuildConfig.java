package com.telvanex.kidswatch360;

import okhttp3.logging.HttpLoggingInterceptor;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.telvanex.xplorago";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "pro";

  public static final int VERSION_CODE = 27;

  public static final String VERSION_NAME = "1.2.16";

  public static final String HOST = "https://api.watchservice.example/v2/";

  public static final HttpLoggingInterceptor.Level LEVEL_LOGS =HttpLoggingInterceptor.Level.NONE;
}
