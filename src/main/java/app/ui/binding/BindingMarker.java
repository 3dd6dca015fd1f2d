/*
 * Marker interface that adds no members to those inherited from Holder.
 */
package app.ui.binding;

public interface BindingMarker extends Holder {
}
