/*
 * Returns a new PictureSelectorStyle with the library defaults on every call, so callers can
 * change their copy without affecting others.
 */
package app.ui.binding;

import android.content.Context;

import com.luck.picture.lib.style.PictureSelectorStyle;

/** The picture picker's look: PictureSelector's own default style. */
public final class SelectorStyles {
    private SelectorStyles() {
    }

    public static PictureSelectorStyle create(Context context) {
        return new PictureSelectorStyle();
    }
}
