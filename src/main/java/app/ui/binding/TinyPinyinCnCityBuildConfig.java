/*
 * Fixed release-build constants for one module, with version code 5 and version name "2.0.3".
 * Callers get these inlined at compile time, so a change needs callers recompiled.
 */
package app.ui.binding;

public final class TinyPinyinCnCityBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.github.promeg.tinypinyin.lexicons.android.cncity";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 5;
  public static final String VERSION_NAME = "2.0.3";
}
