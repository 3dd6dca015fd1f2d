/*
 * Null-tolerant string checks and conversions, mostly thin wrappers over TextUtils and String.
 */
package app.ui.binding;

import android.text.TextUtils;

public class StringUtil {

    /** A country code or name as flag drawables name it: trimmed, lower case. */
    public static String normalizeCode(String code) {
        // code must not be null. Locale.ROOT keeps the lower-casing the same whatever the device
        // locale is.
        return code.trim().toLowerCase(java.util.Locale.ROOT);
    }

    public static boolean isEmpty(CharSequence s) {
        return TextUtils.isEmpty(s);
    }

    public static boolean isNotEmpty(CharSequence s) {
        return !TextUtils.isEmpty(s);
    }

    public static boolean isEqual(String a, String b) {
        return TextUtils.equals(a, b);
    }

    public static boolean isSame(String a, String b) {
        return TextUtils.equals(a, b);
    }

    public static boolean equalsIgnoreCase(String a, String b) {
        // Two nulls are equal; a null and a non-null never are.
        return a == null ? b == null : a.equalsIgnoreCase(b);
    }

    public static int getLength(CharSequence s) {
        return s == null ? 0 : s.length();
    }

    /**
     * Whether the host is a domain name ("a.example.com"), not an IP address.
     */
    public static boolean isDomain(String host) {
        return host != null && host.matches("[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)+") && !UrlUtil.isIp(host);
    }

    /**
     * The text as a file name: characters other than letters, digits, '.', '_' and '-' become '_'.
     */
    public static String toFileName(String s) {
        // Non-ASCII letters count as other characters, so "a b/é.txt" becomes "a_b__.txt".
        return s == null ? "" : s.replaceAll("[^A-Za-z0-9._-]", "_");
    }
}
