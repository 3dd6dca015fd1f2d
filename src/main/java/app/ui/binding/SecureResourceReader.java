/*
 * Reads strings through a SecureResourcesSource built from the given context and key. Each
 * non-null result is kept in a concurrent map, so later lookups of the same key skip the source.
 */
package app.ui.binding;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SecureResourceReader implements StringResourcesReader {
    public final Map<String, String> cache = new ConcurrentHashMap<>();
    public final SecureResourcesSource reader;

    public SecureResourceReader(Context context, String mKey) {
        this.reader = new SecureResourcesSource(context, mKey);
    }

    @Override
    public String toString() {
        // The key is deliberately left blank in this label.
        return "SecurityResourcesReader{mKey=, encrypt=true}";
    }

    @Override
    public String getString(String key, String defaultValue) {
        String value = this.cache.get(key);
        if (value != null) {
            return value;
        }
        // Only non-null results are cached. A null from the source returns defaultValue, is not
        // stored, and so is looked up again on the next call.
        String value2 = this.reader.readString(key, defaultValue);
        if (value2 == null) {
            return defaultValue;
        }
        this.cache.put(key, value2);
        return value2;
    }
}
