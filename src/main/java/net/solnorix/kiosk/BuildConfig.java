package net.solnorix.kiosk;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "red.sia.kiosk.rn";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 4194441;
  public static final String VERSION_NAME = "1.1.44";
  public static final String BASE_URL = "https://api-main.vendor.example";
  public static final String BASE_URL_API_EXT = "https://api-ext.vendor.example";
  public static final String GENERIC_PASSWORD = "<GENERIC_PASSWORD>";
  public static final String GENERIC_USERNAME = "autologin";
  public static final String NEW_ACCOUNT_URL = "https://app.vendor.example/signup";
  public static final String PASSWORD_RECOVERY_URL = "https://app.vendor.example/forgot-password";
  public static final String WEBSOCKET_URL = "wss://api-main.vendor.example/";
}
