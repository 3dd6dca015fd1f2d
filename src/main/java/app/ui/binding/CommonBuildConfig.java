/*
 * Release-build constants for one module: debug flag, application id and build type.
 */
package app.ui.binding;

public final class CommonBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.solnorio.android.common";
  public static final String BUILD_TYPE = "release";
}
