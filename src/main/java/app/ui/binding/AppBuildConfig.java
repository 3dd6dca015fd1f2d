/*
 * Holds the application's fixed build constants: release type, the "pre" flavor, version code and
 * name, and logging turned off.
 */
package app.ui.binding;

public final class AppBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.example.app";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "pre";
  public static final int VERSION_CODE = 114003;
  public static final String VERSION_NAME = "1.14.0";
  public static final boolean ENABLE_LOG = false;
}
