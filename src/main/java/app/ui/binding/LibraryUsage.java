package app.ui.binding;

/**
 * Empty interface that lint allows only within the same library.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public interface LibraryUsage {
}
