/*
 * Creates its description, dot and end image in the constructor but adds them only in
 * onFinishInflate, so they follow the children inflated from XML. The setters act on those views
 * directly, and the dot starts hidden.
 */
package com.ixlatro.base.kit.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A settings row: its children from the layout, then a description, a red dot and an image at its end.
 */
public class OptionItemView extends LinearLayout {
    public final TextView descView;
    public final TextView redDotView;
    public final ImageView endImageView;

    /**
     * Only the XML constructor exists; built from code, the view never gets onFinishInflate, so
     * the three extra views are never added.
     */
    public OptionItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        descView = new TextView(context);
        redDotView = new TextView(context);
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(Color.RED);
        redDotView.setBackground(dot);
        redDotView.setVisibility(GONE);
        endImageView = new ImageView(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Added after inflation so these views come last in the row, after the XML children.
        addView(descView);
        // 8dp in pixels: at density 3 this gives a 24 px dot and a 120 px square for the end
        // image.
        int size = (int) (8 * getResources().getDisplayMetrics().density);
        addView(redDotView, new LayoutParams(size, size));
        addView(endImageView, new LayoutParams(size * 5, size * 5));
    }

    public ImageView getEndImageView() {
        return endImageView;
    }

    public void setDesc(String desc) {
        descView.setText(desc);
    }

    public void setDesc(int resId) {
        descView.setText(resId);
    }

    public void setDescColor(int color) {
        descView.setTextColor(color);
    }

    public void setRedDot(boolean show) {
        redDotView.setVisibility(show ? VISIBLE : GONE);
    }
}
