/*
 * Reads the context's display metrics on every call.
 */
package app.ui.binding

import android.content.Context

/** Screen sizes in pixels. */
object DensityUtils {
    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Float = dp * context.resources.displayMetrics.density

    /**
     * Rounds by adding 0.5 before truncating: 3 dp at density 2.625 is 7.875, which gives 8.
     */
    @JvmStatic
    fun dp2px(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
