/*
 * Fixed release-build constants for one module, with version code 10 and version name "1.1.1"
 * beside its id.
 */
package app.ui.binding;

public final class ZxingBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.king.zxing";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 10;
  public static final String VERSION_NAME = "1.1.1";
}
