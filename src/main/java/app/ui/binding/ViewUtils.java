/*
 * Small stateless helpers for index membership, alpha scaling and setting a touch listener.
 */
package app.ui.binding;

import android.graphics.Color;
import android.view.View;

/** Small view helpers of the choice list. */
public final class ViewUtils {
    private ViewUtils() {
    }

    public static boolean contains(int index, Integer[] indices) {
        if (indices == null) return false;
        for (Integer i : indices) {
            // Null entries are skipped. i is unboxed for the comparison, so values are compared,
            // not references.
            if (i != null && i == index) return true;
        }
        return false;
    }

    public static int withAlpha(int color, float alpha) {
        // Scales the existing alpha instead of replacing it: alpha 255 with 0.5 gives round(127.5)
        // = 128. Keep alpha within 0 to 1 so the result stays within 0 to 255.
        return Color.argb(Math.round(Color.alpha(color) * alpha), Color.red(color), Color.green(color), Color.blue(color));
    }

    public static void setTouchListener(View view, View.OnTouchListener listener) {
        view.setOnTouchListener(listener);
    }
}
