/*
 * Fixed release-build constants for one module, with version code 114 and version name "1.1.4".
 */
package app.ui.binding;

public final class RoundViewBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.flyco.roundview";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 114;
  public static final String VERSION_NAME = "1.1.4";
}
