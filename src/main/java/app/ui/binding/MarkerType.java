/*
 * Declares an empty interface with no methods, usable as a marker type.
 */
package app.ui.binding;

public interface MarkerType {}
