/*
 * Maps a triple of classes to a list of classes, and every read, write or clear locks the map
 * itself. Lookups reuse one mutable key held in an atomic slot, while stores always build a fresh
 * key.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import com.bumptech.glide.util.MultiClassKey;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Caches lists of classes keyed by a combination of three classes.
 */
public class ClassListCache {

    public final AtomicReference<MultiClassKey> cachedKey = new AtomicReference<>();
    public final ArrayMap<MultiClassKey, List<Class<?>>> cache =
            new ArrayMap<>();

    public void clear() {
        synchronized(cache) {
        	cache.clear();
        }
    }

    @Nullable
    public List<Class<?>> get(@NonNull Class<?> clazz1, @NonNull Class<?> clazz2,
            @NonNull Class<?> clazz3) {
        // Taking the key out of the slot stops two threads from mutating the same key. A thread
        // that finds the slot empty allocates its own key.
        MultiClassKey key = cachedKey.getAndSet(null);
        if (key == null) {
            key = new MultiClassKey(clazz1, clazz2, clazz3);
        } else {
            key.set(clazz1, clazz2, clazz3);
        }
        List<Class<?>> result;
        synchronized (cache) {
            result = cache.get(key);
        }
        cachedKey.set(key);
        return result;
    }

    public void put(@NonNull Class<?> clazz1, @NonNull Class<?> clazz2,
            @NonNull Class<?> clazz3, @NonNull List<Class<?>> tresult) {
        synchronized (cache) {
            // The reused lookup key is mutated on every get, so a stored entry needs its own key
            // or its hash would change.
            cache.put(new MultiClassKey(clazz1, clazz2, clazz3), tresult);
        }
    }
}
