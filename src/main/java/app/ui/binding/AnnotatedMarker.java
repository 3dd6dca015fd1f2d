package app.ui.binding;

/**
 * Marker interface.
 */
@Marker
public interface AnnotatedMarker {

}
