/*
 * Release-build constants for one module: debug off, id, build type.
 */
package app.ui.binding;

public final class ImBizBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.im.biz";
  public static final String BUILD_TYPE = "release";
}
