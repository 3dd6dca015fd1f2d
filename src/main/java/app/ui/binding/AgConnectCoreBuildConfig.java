/*
 * Fixed release-build constants for one module: debug flag off, its application id, build type and
 * version fields.
 */
package app.ui.binding;

public final class AgConnectCoreBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.huawei.agconnect.core";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = -1;
  public static final String VERSION_NAME = "1.9.1.303";
}
