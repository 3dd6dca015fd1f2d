package app.ui.binding;

/**
 * Marker interface.
 */
@InternalMarker
public interface AnnotatedMarker {

}
