/*
 * Compile-time constants for one module's release build, with debug off.
 */
package app.ui.binding;

public final class ImPushBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.exampleim.chatim.push";
  public static final String BUILD_TYPE = "release";
}
