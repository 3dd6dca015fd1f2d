/*
 * Fixed build values: a package name string, a deprecated alias holding the same text, a debug
 * flag turned off, the build type, and the version number and name.
 */
package app.ui.binding;

public final class EncryptConstants {
    public static final String SECURE_PACKAGE = "com.huawei.secure.android.common.encrypt";

    @Deprecated()
    public static final String LEGACY_SECURE_PACKAGE = "com.huawei.secure.android.common.encrypt";

    public static final boolean DEBUG = false;

    public static final String BUILD_TYPE = "release";

    public static final int VERSION_CODE = 10300301;

    public static final String VERSION_NAME = "1.3.0.301";

    public static final String SUFFIX = "";
}
