/*
 * Fixed release-build constants for one module, including its version code 179 and matching
 * version name string.
 */
package app.ui.binding;

public final class MaterialDialogsBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.afollestad.materialdialogs";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 179;
  public static final String VERSION_NAME = "0.9.6.0";
}
