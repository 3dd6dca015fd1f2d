/*
 * Keeps older static entry points that forward each call, with its arguments unchanged, to the
 * same-named SecurePrefs method and return its result. Behaviour on null input, a missing key or a
 * failure is therefore whatever SecurePrefs does.
 */
package app.ui.binding;

import android.content.Context;

/**
 * Deprecated wrappers that delegate to {@link SecurePrefs}.
 */
@Deprecated
public abstract class LegacyPrefs {

    /**
     * Only this save method takes a namespace; saveSecureText below has none.
     */
    @Deprecated
    public static boolean saveSecure(Context context,
                                     String namespace,
                                     String key,
                                     String value) {
        return SecurePrefs.saveSecure(context, namespace, key, value);
    }

    @Deprecated
    public static boolean saveSecureText(Context context,
                                         String key,
                                         String value) {
        return SecurePrefs.saveSecureText(context, key, value);
    }

    @Deprecated
    public static byte[] loadSecureBytes(Context context,
                                         String key) {
        return SecurePrefs.loadSecureBytes(context, key);
    }

    @Deprecated
    public static String loadSecureText(Context context,
                                        String key) {
        return SecurePrefs.loadSecureText(context, key);
    }

    /**
     * loadBytes and loadText differ from the loadSecure pair only in which SecurePrefs method they
     * reach.
     */
    @Deprecated
    public static byte[] loadBytes(Context context, String key) {
        return SecurePrefs.loadBytes(context, key);
    }

    @Deprecated
    public static String loadText(Context context, String key) {
        return SecurePrefs.loadText(context, key);
    }
}
