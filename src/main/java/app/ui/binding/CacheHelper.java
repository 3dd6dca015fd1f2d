/*
 * Final class with no members; it can be created but not extended.
 */
package app.ui.binding;

public final class CacheHelper {
}
