/*
 * Converts dp to pixels by the screen density, rounded to the nearest pixel; at density 2.75, 10
 * dp gives 27.5 and so 28 px.
 */
package app.ui.binding;

import android.content.Context;

/** Sizes for images and views. */
public class ImageTransformUtils {
    public static int dp2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
