package app.ui.binding;

/**
 * Limited to use inside the same library group.
 */
@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
public interface LibraryMarker {
}
