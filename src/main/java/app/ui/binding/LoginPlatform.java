/*
 * Each constant carries the server's numeric code and a label for display. fromValue scans all
 * constants in order and falls back to UNSET for any code not listed, such as 10 or -1.
 * MINI_PROGRAM, like UNSET, shows no label.
 */
package app.ui.binding;

/** The platforms a login comes from, by the value the app server gives; unknown values are UNSET. */
public enum LoginPlatform {
    UNSET(0, ""),
    IOS(1, "iOS"),
    ANDROID(2, "Android"),
    WINDOWS(3, "Windows"),
    OSX(4, "Mac"),
    WEB(5, "Web"),
    MINI_PROGRAM(6, ""),
    LINUX(7, "Linux"),
    IPAD(8, "iPad"),
    APAD(9, "Android Pad");

    public final int value;
    public final String displayName;

    LoginPlatform(int value, String displayName) {
        this.value = value;
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public static LoginPlatform fromValue(int value) {
        for (LoginPlatform platform : values()) {
            if (platform.value == value) return platform;
        }
        return UNSET;
    }
}
