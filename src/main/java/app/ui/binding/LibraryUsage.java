/*
 * An empty marker interface; RestrictTo with LIBRARY scope limits its use to the same library.
 */
package app.ui.binding;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public interface LibraryUsage {
}
