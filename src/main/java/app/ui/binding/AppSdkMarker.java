/*
 * Declares an empty interface with no methods or constants.
 */
package app.ui.binding;

public interface AppSdkMarker {
}
