package buildinfo;

/**
 * Build configuration constants.
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.example.shop";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "shop";
  public static final int VERSION_CODE = 152;
  public static final String VERSION_NAME = "2.12.2";
  public static final String INSTANCE_ID = "00000000-0000-0000-0000-000000000000";
  public static final String NAMESPACE_KEY = "shop";
}
