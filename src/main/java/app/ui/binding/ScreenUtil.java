/*
 * Caches display metrics in static fields and converts dp to pixels. init must run first: before
 * it density and width are 0, so every conversion returns 0.
 */
package app.ui.binding;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

/**
 * 屏幕工具类
 */
public class ScreenUtil {
    public static float density;
    // 缩放比,设计时是以 320 为标准
    public static int screenWidthDp;
    public static int screenWidthPx;
    public static int screenHeightDp;
    public static int screenHeightPx;

    /**
     * Stretches by screen width against a 320dp design width. For example, at 360dp wide with
     * density 3, 10dp becomes 11.25dp, then 11.25 × 3 + 0.5 gives 34 px.
     */
    public static int scaleToPx(float dp) {
        return dpToPx(screenWidthDp != 320 ? dp * screenWidthDp / 320f : dp);
    }

    public static int dpToPx(float dp) {
        // Adding 0.5 before truncating rounds positive results to the nearest pixel.
        return (int) (dp * density + 0.5f);
    }

    /**
     * 初始化屏幕参数
     */
    public static void init(Context context) {
        if (null == context) return;
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(dm);
        screenWidthPx = dm.widthPixels;
        screenHeightPx = dm.heightPixels;
        density = dm.density;
        // 丢弃 dp 小数部分
        screenWidthDp = (int) (screenWidthPx / density);
        screenHeightDp = (int) (screenHeightPx / density);
    }

    /**
     * dp值（手机分辨率有关）->手机屏分辨率值（手机分辨率无关）
     *
     * @param dl 左边距
     * @param dt 上边距
     * @param dr 右边距
     * @param db 下边距
     */
    public static void setPadding(View view, float dl, float dt, float dr, float db) {
        // Horizontal padding follows screen width, while vertical padding uses plain dp.
        view.setPadding(scaleToPx(dl), dpToPx(dt), scaleToPx(dr), dpToPx(db));
    }
}
