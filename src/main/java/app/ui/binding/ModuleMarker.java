/*
 * Declares an empty interface whose use RestrictTo limits to its own library.
 */
package app.ui.binding;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public interface ModuleMarker {
}
