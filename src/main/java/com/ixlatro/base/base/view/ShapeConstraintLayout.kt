/*
 * Gives a ConstraintLayout a rounded-rectangle background whose corner radii, fill and stroke come
 * from the ResourceIds.ShapeStyleable attributes. The two XML constructors call loadAttributes to
 * fill the fields, then applyShapeBackground to build a GradientDrawable from them. That order
 * matters because the drawable only sees the field values present when it is built. The
 * one-argument constructor does neither, so the view keeps its existing background.
 */
package com.ixlatro.base.base.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixlatro.base.base.ResourceIds

/**
 * Description:支持灵活设置圆角的布局
 */
open class ShapeConstraintLayout : ConstraintLayout {

    /**
     * Fallback for every radius lookup, and the value that marks a corner as unset. It is still 0
     * when the constructors run loadAttributes, so changing it only matters if loadAttributes is
     * called again.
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

    //应用Shape
    private fun applyShapeBackground() {
        val shape = GradientDrawable()
        shape.shape = GradientDrawable.RECTANGLE
        // GradientDrawable takes an x and a y radius per corner, in the order top-left, top-right,
        // bottom-right, bottom-left, so each value appears twice to give circular corners.
        shape.cornerRadii = floatArrayOf(
            topLeftRadius.toFloat(),
            topLeftRadius.toFloat(),
            topRightRadius.toFloat(),
            topRightRadius.toFloat(),
            bottomRightRadius.toFloat(),
            bottomRightRadius.toFloat(),
            bottomLeftRadius.toFloat(),
            bottomLeftRadius.toFloat()
        )
        if (strokeWidth > 0) {
            shape.setStroke(strokeWidth, strokeColor)
        }
        shape.setColor(solidColor)
        background = shape
    }

    //装载自定义属性
    @SuppressLint("CustomViewStyleable")
    fun loadAttributes(attrs: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(attrs, ResourceIds.ShapeStyleable.ATTRS)
        try {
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
            solidColor = typedArray.getColor(ResourceIds.ShapeStyleable.SOLID_COLOR, Color.TRANSPARENT)
            strokeWidth = typedArray.getDimensionPixelOffset(
                ResourceIds.ShapeStyleable.STROKE_WIDTH,
                0
            )
            strokeColor = typedArray.getColor(ResourceIds.ShapeStyleable.STROKE_COLOR, Color.TRANSPARENT)
            // A corner still equal to defaultDimension counts as unset and takes cornerRadius. For
            // example, with cornerRadius 8px and only topLeftRadius set to 4px, top-left stays 4
            // and the other three corners become 8. A corner set explicitly to 0 is treated the
            // same way.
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
            // Runs even when a lookup throws, so the TypedArray is returned in every case.
            typedArray.recycle()
        }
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
