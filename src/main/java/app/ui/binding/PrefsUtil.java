/*
 * Every getter and setter opens the same private file, app_prefs, from the context that
 * AppContextHolder provides. put picks the typed setter from the value's runtime class. Each
 * getter expects its key to have been stored with the matching type; reading it with a getter of
 * another type throws ClassCastException.
 */
package app.ui.binding;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's own settings, in one preferences file of the application context.
 */
public class PrefsUtil {

    /**
     * Fetched on each call; Android caches the instance for each file name, so repeated calls stay
     * cheap.
     */
    private static SharedPreferences prefs() {
        return AppContextHolder.Companion.getInstance().getContext().getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    public static String getString(String key, String def) {
        return prefs().getString(key, def);
    }

    public static int getInt(String key, int def) {
        return prefs().getInt(key, def);
    }

    public static long getLong(String key, long def) {
        return prefs().getLong(key, def);
    }

    public static boolean getBoolean(String key, boolean def) {
        return prefs().getBoolean(key, def);
    }

    public static void putString(String key, String value) {
        put(key, value);
    }

    public static void putValue(String key, Object value) {
        put(key, value);
    }

    /**
     * Stores the value under the preference type of its class.
     */
    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = prefs().edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            // Anything other than Integer, Long or Boolean is stored as its toString, so a Float
            // 3.5f comes back only as the string "3.5". A null value removes the key.
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply updates memory at once and writes to disk in the background, so a read right after
        // the call already sees the value.
        editor.apply();
    }
}
