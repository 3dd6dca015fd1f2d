/*
 * Answers whether the running device reaches a given Android API level, mostly by comparing
 * Build.VERSION.SDK_INT with a fixed number. From S onward, a check also accepts a prerelease
 * device one level below when isCodenameAtLeast finds that the device's codename sorts at or after
 * the target codename. The @ChecksSdkIntAtLeast annotations let lint treat a true result as proof
 * of that level.
 */
package app.ui.binding;

import androidx.annotation.RequiresOptIn;

import androidx.annotation.ChecksSdkIntAtLeast;

import androidx.annotation.NonNull;

import androidx.annotation.RestrictTo;

import android.annotation.SuppressLint;
import android.os.Build;

import java.util.Locale;

public class AndroidVersions {

    @Deprecated
    @ChecksSdkIntAtLeast(api = 24)
    public static boolean isAtLeastN() {
        // Returns true without reading SDK_INT, so every device gets the same answer.
        return true;
    }

    @Deprecated
    @ChecksSdkIntAtLeast(api = 25)
    public static boolean isAtLeastNMR1() {
        return Build.VERSION.SDK_INT >= 25;
    }

    @Deprecated
    @ChecksSdkIntAtLeast(api = 26)
    public static boolean isAtLeastO() {
        return Build.VERSION.SDK_INT >= 26;
    }

    @Deprecated
    @ChecksSdkIntAtLeast(api = 27)
    public static boolean isAtLeastOMR1() {
        return Build.VERSION.SDK_INT >= 27;
    }

    @Deprecated
    @ChecksSdkIntAtLeast(api = 28)
    public static boolean isAtLeastP() {
        return Build.VERSION.SDK_INT >= 28;
    }

    // Released builds report "REL"; prerelease codenames are compared case-insensitively.
    @RestrictTo({RestrictTo.Scope.TESTS})
    public static boolean isCodenameAtLeast(@NonNull String name, @NonNull String codename) {
        // The strings are compared upper-cased and lexically. For example, codename "Tiramisu"
        // against name "Sv2" compares "TIRAMISU" with "SV2", and T sorts after S, so the result is
        // true.
        return "REL".equals(codename) ? false : codename.toUpperCase(Locale.ROOT).compareTo(name.toUpperCase(Locale.ROOT)) >= 0;
    }

    @Deprecated
    @ChecksSdkIntAtLeast(api = 29)
    public static boolean isAtLeastQ() {
        return Build.VERSION.SDK_INT >= 29;
    }

    @Deprecated
    @ChecksSdkIntAtLeast(api = 30)
    public static boolean isAtLeastR() {
        return Build.VERSION.SDK_INT >= 30;
    }

    @SuppressLint({"RestrictedApi"})
    @ChecksSdkIntAtLeast(api = 31, codename = "S")
    @Deprecated
    public static boolean isAtLeastS() {
        // An API 30 device whose codename is "S" passes through the second clause, because "S"
        // compared with "S" gives 0. A released API 30 device reports "REL" and fails.
        return Build.VERSION.SDK_INT >= 31 || Build.VERSION.SDK_INT >= 30 && isCodenameAtLeast("S", Build.VERSION.CODENAME);
    }

    @ForTests
    @ChecksSdkIntAtLeast(api = 32, codename = "Sv2")
    @Deprecated
    public static boolean isAtLeastSv2() {
        return Build.VERSION.SDK_INT >= 32 || Build.VERSION.SDK_INT >= 31 && isCodenameAtLeast("Sv2", Build.VERSION.CODENAME);
    }

    @ForTests
    @ChecksSdkIntAtLeast(
            api = 33,
            codename = "Tiramisu"
    )
    public static boolean isAtLeastT() {
        return Build.VERSION.SDK_INT >= 33 || Build.VERSION.SDK_INT >= 32 && isCodenameAtLeast("Tiramisu", Build.VERSION.CODENAME);
    }

    @ForTests
    @ChecksSdkIntAtLeast(codename = "UpsideDownCake")
    public static boolean isAtLeastUpsideDownCake() {
        // No SDK level passes on its own here: SDK_INT must be at least 33 and the codename must
        // also sort at or after "UpsideDownCake".
        return Build.VERSION.SDK_INT >= 33 && isCodenameAtLeast("UpsideDownCake", Build.VERSION.CODENAME);
    }

    /**
     * Makes the annotated checks opt-in, so lint flags any use unless the caller opts in.
     */
    @RequiresOptIn
    public @interface ForTests {
    }
}
