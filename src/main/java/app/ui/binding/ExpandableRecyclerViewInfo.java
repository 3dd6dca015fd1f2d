package app.ui.binding;

/** Automatically generated file. DO NOT MODIFY */
public final class ExpandableRecyclerViewInfo {
  /** Whether the library is compiled in debug mode. */
  public static final boolean DEBUG = false;

  /** Library package name (equivalent to the library's {@code AndroidManifest.xml} package attribute). */
  public static final String LIBRARY_PACKAGE_NAME = "pokercc.android.expandablerecyclerview";

  /** Build type that the library was compiled with. */
  public static final String BUILD_TYPE = "release";
}
