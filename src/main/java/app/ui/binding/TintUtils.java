/*
 * Sets the tint of a compound button's mark through CompoundButtonCompat, so the same call works
 * on older API levels. setTintColor wraps one colour in a list that applies to every state.
 */
package app.ui.binding;

import android.content.res.ColorStateList;
import android.widget.CompoundButton;

import androidx.core.widget.CompoundButtonCompat;

/** Tints a radio button's or check box's mark. */
public final class TintUtils {
    private TintUtils() {
    }

    public static void setTintList(CompoundButton button, ColorStateList tint) {
        CompoundButtonCompat.setButtonTintList(button, tint);
    }

    public static void setTintColor(CompoundButton button, int color) {
        setTintList(button, ColorStateList.valueOf(color));
    }
}
