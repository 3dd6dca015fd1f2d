/*
 * Holds one shared, mutable set of chip appearance settings: a lazily created instance plus public
 * fields for size, tints, corner radius, stroke, icon, padding, elevation and the gravity of each
 * part. Callers read and write the fields directly; defaults are zero, null, disabled and START.
 */
package app.ui.binding;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

/**
 * 筹码样式
 */
public class ChipStyle {

    /**
     * 实例
     */
    public static ChipStyle instance;

    /**
     * 获取实例
     *
     * @return 实例
     */
    public static ChipStyle getInstance() {
        // Always asks for creation, so this never returns null.
        return getInstance(true);
    }

    /**
     * 获取实例
     *
     * @param forceCreate 实例不存在时是否创建
     * @return 实例
     */
    public static ChipStyle getInstance(boolean forceCreate) {
        // With forceCreate false and no earlier creation this returns null; once created, the same
        // object is returned on every later call.
        if (instance == null && forceCreate) {
            instance = new ChipStyle();
        }

        return instance;
    }

    /**
     * 是否启用
     */
    public boolean enabled = false;

    /**
     * 最小宽度
     */
    @ResourceValue
    public int minWidth = 0;

    /**
     * 最小高度
     */
    @ResourceValue
    public int minHeight = 0;

    /**
     * 背景颜色集合
     */
    public ColorStateList backgroundTint = null;

    /**
     * 边框颜色集合
     */
    public ColorStateList strokeTint = null;

    /**
     * 文本颜色集合
     */
    public ColorStateList textTint = null;

    /**
     * 圆角半径
     */
    @ResourceValue
    public int cornerRadius = 0;

    /**
     * 边框宽度
     */
    @ResourceValue
    public int strokeWidth = 0;

    /**
     * 图标资源
     */
    public Drawable icon = null;

    /**
     * 图标与文本的间距
     */
    @ResourceValue
    public int iconPadding = 0;

    /**
     * 图标尺寸
     */
    @ResourceValue
    public int iconSize = 0;

    /**
     * 图标颜色集合
     */
    public ColorStateList iconTint = null;


    @Attr
    public int paddingStart = 0;

    @Attr
    public int paddingTop = 0;

    @Attr
    public int paddingEnd = 0;

    @Attr
    public int paddingBottom = 0;

    /**
     * Elevation
     */
    @Attr
    public int elevation = 0;

    public Gravity iconGravity = Gravity.START;
    public Gravity labelGravity = Gravity.START;
    /**
     * indicatorGravity is the only gravity that defaults to END.
     */
    public Gravity indicatorGravity = Gravity.END;
    public Gravity rippleGravity = Gravity.START;
    public Gravity closeGravity = Gravity.START;

}
