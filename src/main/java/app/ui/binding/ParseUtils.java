package app.ui.binding;

import android.os.Looper;
import android.text.TextUtils;

import java.util.Collection;

/**
 * Static helpers for lenient number parsing, main-thread checks, null-safe emptiness checks and
 * hash bucketing, plus a small builder for joined key-value text.
 */
public class ParseUtils {

    /**
     * Returns defaultValue for null, empty or unparseable input; for example "12" gives 12, while
     * "1.5" or "abc" give the default. parseLong below follows the same rules.
     */
    public static int parseInt(String value, int defaultValue) {
        int result = defaultValue;
        if (!TextUtils.isEmpty(value)) {
            try {
                result = Integer.parseInt(value);
            } catch (Exception exception) {

            }
        }
        return result;
    }

    public static long parseLong(String value, long defaultValue) {
        long result = defaultValue;
        if (!TextUtils.isEmpty(value)) {
            try {
                result = Long.parseLong(value);
            } catch (Exception exception) {

            }
        }
        return result;
    }

    public static boolean isMainThread() {
        // Compares the calling thread with the thread that owns the main Looper.
        return Thread.currentThread() == Looper.getMainLooper().getThread();
    }


    public static boolean isEmpty(Collection<?> items) {
        return (items == null || items.isEmpty());
    }

    /**
     * Integer division truncates toward zero, which clears the last decimal digit of the hash
     * before the offset is added. With hash 1234 and offset 3 this gives 1233; with hash -1234 it
     * gives -1227. A null or empty string returns just the offset.
     */
    public static int bucketHash(String hashString, int baseOffset) {
        if (!TextUtils.isEmpty(hashString)) {
            int h = hashString.hashCode();
            return 10 * (h / 10) + baseOffset;
        }

        return baseOffset;
    }

    public static class KeyValueBuilder {
        public final StringBuilder builder = new StringBuilder();
        public final String keyValueSeparator;
        public final String itemSeparator;

        public KeyValueBuilder() {
            this(":", ",");
        }

        public KeyValueBuilder(String keyValueSeparator, String itemSeparator) {
            this.keyValueSeparator = keyValueSeparator;
            this.itemSeparator = itemSeparator;
        }

        @Override
        public String toString() {
            return builder.toString();
        }

        /**
         * Empty or null keys are skipped entirely; the item separator goes only between entries.
         * add("a", 1), add("", 2), add("b", null) produce "a:1,b:null", with null appended as
         * text.
         */
        public KeyValueBuilder add(String key, Object value) {
            if (!TextUtils.isEmpty(key)) {
                if (builder.length() > 0) {
                    builder.append(itemSeparator);
                }
                builder.append(key).append(keyValueSeparator).append(value);
            }
            return this;
        }
    }
}
