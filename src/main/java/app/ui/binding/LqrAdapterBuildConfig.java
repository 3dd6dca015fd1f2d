/*
 * Fixed release-build constants for one module, carrying version code 1 and version name "1.0"
 * with its id.
 */
package app.ui.binding;

public final class LqrAdapterBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.lqr.adapter";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
}
