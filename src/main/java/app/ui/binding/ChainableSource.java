/*
 * Joins StateSource and SourceBase into one type and adds no members of its own.
 */
package app.ui.binding;

public interface ChainableSource<T> extends StateSource<T>, SourceBase {}
