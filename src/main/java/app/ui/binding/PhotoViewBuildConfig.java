/*
 * Fixed release-build constants for one module: debug off, application id, flavor, version code 1
 * and name "1.0".
 */
package app.ui.binding;

public final class PhotoViewBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.github.chrisbanes.photoview";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
}
