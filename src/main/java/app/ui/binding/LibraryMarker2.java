/*
 * An empty marker interface whose use is restricted to the same library group.
 */
package app.ui.binding;

import androidx.annotation.RestrictTo;

@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
public interface LibraryMarker2 {
}
