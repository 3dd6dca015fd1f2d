package app.ui.binding;

/**
 * Use is limited to the same library group.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface LibraryGroupMarker {}
