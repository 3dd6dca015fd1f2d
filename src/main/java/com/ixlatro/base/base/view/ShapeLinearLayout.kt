/*
 * Gives a LinearLayout a rounded-rectangle background with corner radii, fill and stroke taken
 * from the ResourceIds.ShapeStyleable attributes. In the XML constructors, loadAttributes reads
 * the attributes into fields and applyShapeBackground then builds a GradientDrawable from those
 * fields. Most fields and both methods are public, so a caller can change values and then call
 * applyShapeBackground to redraw. solidColor can only change through loadAttributes.
 */
package com.ixlatro.base.base.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.LinearLayout
import com.ixlatro.base.base.ResourceIds

open class ShapeLinearLayout : LinearLayout {


    /**
     * Default passed to each radius lookup and used as the "unset" marker. Set it before calling
     * loadAttributes for it to take effect, since the constructors run while it is still 0.
     */
    var defaultDimension = 0
    var cornerRadius = 0
    var topLeftRadius = 0
    var topRightRadius = 0
    var bottomRightRadius = 0
    var bottomLeftRadius = 0
    private var solidColor = 0
    var strokeWidth = 0
    var strokeColor = 0

    constructor(context: Context) : super(context)

    //装载自定义属性
    @SuppressLint("CustomViewStyleable")
    fun loadAttributes(attrs: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(attrs, ResourceIds.ShapeStyleable.ATTRS)
        try {
            // getDimensionPixelOffset converts the dimension to pixels and truncates, so 2.6px
            // becomes 2.
            cornerRadius = typedArray.getDimensionPixelOffset(
                ResourceIds.ShapeStyleable.CORNER_RADIUS,
                defaultDimension
            )
            topLeftRadius = typedArray.getDimensionPixelOffset(
                ResourceIds.ShapeStyleable.TOP_LEFT_RADIUS,
                defaultDimension
            )
            topRightRadius = typedArray.getDimensionPixelOffset(
                ResourceIds.ShapeStyleable.TOP_RIGHT_RADIUS,
                defaultDimension
            )
            bottomRightRadius = typedArray.getDimensionPixelOffset(
                ResourceIds.ShapeStyleable.BOTTOM_RIGHT_RADIUS,
                defaultDimension
            )
            bottomLeftRadius = typedArray.getDimensionPixelOffset(
                ResourceIds.ShapeStyleable.BOTTOM_LEFT_RADIUS,
                defaultDimension
            )
            solidColor =
                typedArray.getColor(ResourceIds.ShapeStyleable.SOLID_COLOR, Color.TRANSPARENT)
            strokeWidth = typedArray.getDimensionPixelOffset(
                ResourceIds.ShapeStyleable.STROKE_WIDTH,
                0
            )
            strokeColor =
                typedArray.getColor(ResourceIds.ShapeStyleable.STROKE_COLOR, Color.TRANSPARENT)
            // Fallback to the shared radius: if the layout sets cornerRadius to 6dp and gives no
            // per-corner values, all four corners end up at the 6dp pixel value.
            if (defaultDimension == topLeftRadius) {
                topLeftRadius = cornerRadius
            }
            if (defaultDimension == topRightRadius) {
                topRightRadius = cornerRadius
            }
            if (defaultDimension == bottomRightRadius) {
                bottomRightRadius = cornerRadius
            }
            if (defaultDimension == bottomLeftRadius) {
                bottomLeftRadius = cornerRadius
            }
        } finally {
            typedArray.recycle()
        }
    }

    // 应用Shape
    fun applyShapeBackground() {
        val shape = GradientDrawable()
        shape.shape = GradientDrawable.RECTANGLE
        shape.cornerRadii = floatArrayOf(
            topLeftRadius.toFloat(), topLeftRadius.toFloat(),
            topRightRadius.toFloat(), topRightRadius.toFloat(),
            bottomRightRadius.toFloat(), bottomRightRadius.toFloat(),
            bottomLeftRadius.toFloat(), bottomLeftRadius.toFloat())
        // A stroke is added only for a positive width, so a width of 0 gives a fill with no
        // border.
        if (strokeWidth > 0) {
            shape.setStroke(strokeWidth, strokeColor)
        }
        shape.setColor(solidColor)
        // This overwrites whatever background the view had, so it must run after loadAttributes
        // has set the fields.
        background = shape
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        loadAttributes(attrs)
        applyShapeBackground()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        loadAttributes(attrs)
        applyShapeBackground()
    }
}
