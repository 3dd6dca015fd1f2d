/*
 * Fixed release-build constants for one module, including flavor and version fields.
 */
package app.ui.binding;

public final class HmfTasksBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.huawei.hmf.tasks";
  /**
   * Deprecated duplicate that holds the same string as APPLICATION_ID, so reading either gives the
   * same value.
   */
  @Deprecated
  public static final String LEGACY_APPLICATION_ID = "com.huawei.hmf.tasks";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "";
}
