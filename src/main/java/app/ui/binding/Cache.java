/*
 * Runtime-visible annotation that picks a cache type, a hash map by default.
 */
package app.ui.binding;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Cache {
    CacheType cache() default CacheType.HASH_MAP;
}
