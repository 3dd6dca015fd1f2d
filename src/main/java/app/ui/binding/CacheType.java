/*
 * Names the cache kinds a Cache can select; a hash map is the only kind.
 */
package app.ui.binding;

/**
 * The cache kinds {@link Cache} can select.
 */
public enum CacheType {
    HASH_MAP
}
