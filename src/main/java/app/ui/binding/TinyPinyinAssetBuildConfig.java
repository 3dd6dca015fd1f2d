/*
 * Fixed release-build constants for one module, with version code 5 and version name "2.0.3". As
 * compile-time constants, they are copied into callers when those callers compile.
 */
package app.ui.binding;

public final class TinyPinyinAssetBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.github.promeg.tinypinyin.android.asset.lexicons";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 5;
  public static final String VERSION_NAME = "2.0.3";
}
