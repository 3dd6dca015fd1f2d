/*
 * An empty marker interface whose use androidx lint limits to its library group.
 */
package app.ui.binding;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface LibraryGroupMarker {}
