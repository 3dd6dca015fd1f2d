package app.ui.binding;

@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
public interface LibraryMarker2 {
}
