package app.ui.binding;

/**
 * Marker interface that adds no members to BaseMarker.
 */
public interface MarkerContract extends BaseMarker {
}
