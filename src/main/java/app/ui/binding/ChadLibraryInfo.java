package app.ui.binding;

/** Automatically generated file. DO NOT MODIFY */
public final class ChadLibraryInfo {
  /** Whether the library is compiled in debug mode. */
  public static final boolean DEBUG = false;

  /** Library package name (equivalent to the library's {@code AndroidManifest.xml} package attribute). */
  public static final String LIBRARY_PACKAGE_NAME = "com.chad.library";

  /** Library package name (equivalent to the library's {@code AndroidManifest.xml} package attribute). */
  @Deprecated
  public static final String LEGACY_PACKAGE_NAME = "com.chad.library";

  /** Build type that the library was compiled with. */
  public static final String BUILD_TYPE = "release";

  /** Flavor that the library was compiled with. Will be an empty string if no flavors found. */
  public static final String FLAVOR = "";

  /** Library version code (equivalent to the library's {@code AndroidManifest.xml} versionCode attribute). */
  public static final int VERSION_CODE = 1;

  /** Library version name (equivalent to the library's {@code AndroidManifest.xml} versionName attribute). */
  public static final String VERSION_NAME = "1.0";
}
