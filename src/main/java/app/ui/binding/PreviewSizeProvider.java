/*
 * The size is read on demand, so callers ask again until it is non-null.
 */
package app.ui.binding;

import android.graphics.Point;

/**
 * Gives the camera's preview size, or null before it is known.
 */
public interface PreviewSizeProvider {

    Point getPreviewSize();
}
