package app.ui.binding;

/**
 * Marker interface that adds no members to Marker.
 */
public interface MarkerContract extends Marker {
}
