/*
 * Gives an AppCompatTextView a rounded-rectangle background built from the
 * ResourceIds.ShapeStyleable attributes. The XML constructors run loadAttributes, which fills the
 * radius, colour and stroke fields, and then applyShapeBackground, which builds a GradientDrawable
 * from those fields. The radii stay private, but stroke and fill colour are exposed. A caller
 * changing those must call applyShapeBackground again, because the drawable is built once from the
 * field values.
 */
package com.ixlatro.base.base.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.ixlatro.base.base.ResourceIds

open class ShapeTextView : AppCompatTextView {

    /**
     * This field is private and never reassigned, so it stays 0. An absent radius attribute
     * therefore reads as 0, and corners left at 0 take cornerRadius.
     */
    private var defaultDimension = 0
    private var cornerRadius = 0
    private var topLeftRadius = 0
    private var topRightRadius = 0
    private var bottomRightRadius = 0
    private var bottomLeftRadius = 0
    private var solidColor = 0
    /**
     * Public, but assigning it does not redraw anything. The new width only appears after the next
     * applyShapeBackground call.
     */
    var strokeWidth = 0
    var strokeColor = 0

    /**
     * Exposes the private fill colour. As with the stroke fields, a new value shows only after
     * applyShapeBackground rebuilds the drawable.
     */
    var sdColor: Int
        get() = solidColor
        set(value) {
            solidColor = value
        }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        loadAttributes(attrs)
        applyShapeBackground();
    }

    /**
     * 应用Shape
     */
    fun applyShapeBackground() {
        val shape = GradientDrawable()
        shape.shape = GradientDrawable.RECTANGLE
        // Two entries per corner give the x and y radius, in the order top-left, top-right,
        // bottom-right, bottom-left.
        shape.cornerRadii = floatArrayOf(
            topLeftRadius.toFloat(), topLeftRadius.toFloat(),
            topRightRadius.toFloat(), topRightRadius.toFloat(),
            bottomRightRadius.toFloat(), bottomRightRadius.toFloat(),
            bottomLeftRadius.toFloat(), bottomLeftRadius.toFloat()
        )
        if (strokeWidth > 0) {
            shape.setStroke(strokeWidth, strokeColor)
        }
        shape.setColor(solidColor)
        background = shape
    }


    /**
     * 装载自定义属性
     */
    @SuppressLint("CustomViewStyleable")
    private fun loadAttributes(attrs: AttributeSet) {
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
            solidColor =
                typedArray.getColor(ResourceIds.ShapeStyleable.SOLID_COLOR, Color.TRANSPARENT)
            strokeWidth = typedArray.getDimensionPixelOffset(
                ResourceIds.ShapeStyleable.STROKE_WIDTH,
                0
            )
            strokeColor =
                typedArray.getColor(ResourceIds.ShapeStyleable.STROKE_COLOR, Color.TRANSPARENT)
            // Corners still equal to defaultDimension take cornerRadius. For example, cornerRadius
            // 10px with topRightRadius 3px gives 10, 3, 10, 10 around the corners.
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
            // In finally, so the TypedArray is released even when a lookup throws.
            typedArray.recycle()
        }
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
