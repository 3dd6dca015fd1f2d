/*
 * Fixed release-build constants for one module: debug off, application id, build type.
 */
package app.ui.binding;

public final class ChatModelBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.example.chat.model";
  public static final String BUILD_TYPE = "release";
}
