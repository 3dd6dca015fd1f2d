/*
 * Interface with no methods, usable only as a type tag.
 */
package app.ui.binding;

public interface ChatMarker {
}
