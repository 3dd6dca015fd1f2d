/*
 * Compile-time build constants for one module's release build.
 */
package app.ui.binding;

public final class BaseModuleBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.example.base.base";
  public static final String BUILD_TYPE = "release";
}
