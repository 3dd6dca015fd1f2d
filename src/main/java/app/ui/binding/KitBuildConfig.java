/*
 * Release-build constants for one module: debug off, id, build type.
 */
package app.ui.binding;

public final class KitBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.example.base.kit";
  public static final String BUILD_TYPE = "release";
}
