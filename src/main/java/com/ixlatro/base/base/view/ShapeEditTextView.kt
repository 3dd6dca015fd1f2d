/*
 * Gives an AppCompatEditText a rounded-rectangle background built from the shared shape
 * attributes. Each XML constructor first copies the attributes into private fields through
 * loadAttributes, then turns those fields into a GradientDrawable with applyShapeBackground. Every
 * field is private and both methods are private, so the shape is fixed once construction ends. The
 * one-argument constructor skips both steps and keeps the default background.
 */
package com.ixlatro.base.base.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.ixlatro.base.base.ResourceIds

open class ShapeEditTextView : AppCompatEditText {

    /**
     * This field is private and never reassigned, so it stays 0. An absent radius attribute
     * therefore reads as 0, and the fallback checks in loadAttributes compare against 0.
     */
    private var defaultDimension = 0
    private var cornerRadius = 0
    private var topLeftRadius = 0
    private var topRightRadius = 0
    private var bottomRightRadius = 0
    private var bottomLeftRadius = 0
    private var solidColor = 0
    private var strokeWidth = 0
    private var strokeColor = 0

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        loadAttributes(attrs)
        applyShapeBackground()
    }

    /**
     * 应用Shape
     */
    private fun applyShapeBackground() {
        val shape = GradientDrawable()
        shape.shape = GradientDrawable.RECTANGLE
        shape.cornerRadii = floatArrayOf(
            topLeftRadius.toFloat(), topLeftRadius.toFloat(),
            topRightRadius.toFloat(), topRightRadius.toFloat(),
            bottomRightRadius.toFloat(), bottomRightRadius.toFloat(),
            bottomLeftRadius.toFloat(), bottomLeftRadius.toFloat()
        )
        // With a width of 0 no stroke is added, so strokeColor has no effect unless a positive
        // stroke width is also given.
        if (strokeWidth > 0) {
            shape.setStroke(strokeWidth, strokeColor)
        }
        shape.setColor(solidColor)
        // This replaces the platform background that the super constructor applied, including any
        // android:background from XML.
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
            // Each corner that came out equal to defaultDimension inherits cornerRadius, while
            // corners with their own nonzero value keep it. For example, cornerRadius 12px with
            // bottomLeftRadius 0px gives all four corners 12px.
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
            // Called in finally so the TypedArray is released even if reading an attribute fails.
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
