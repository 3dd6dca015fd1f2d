/*
 * Empty marker interface with no members, implemented only for its type.
 */
package app.ui.binding;

public interface Marker2 {
}
