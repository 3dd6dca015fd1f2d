/*
 * Compile-time constants for one module's release build: debug off, id and type.
 */
package app.ui.binding;

public final class SupportLibraryBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.solnorio.android.support.library";
  public static final String BUILD_TYPE = "release";
}
