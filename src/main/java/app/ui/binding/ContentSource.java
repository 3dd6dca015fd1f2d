/*
 * Extends ContentOwner with one accessor for an optional content item, which may be null.
 */
package app.ui.binding;

import androidx.annotation.Nullable;

public interface ContentSource extends ContentOwner {
    @Nullable
    ContentItem getContent();
}
