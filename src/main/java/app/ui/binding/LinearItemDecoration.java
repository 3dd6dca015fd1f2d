/*
 * getItemOffsets reserves a gap after every item, the last one too, and onDraw paints that same
 * gap, so both follow the same orientation and sizes. All fields start at zero: with no sizes set
 * the gap is empty, and the paint draws black until setSpanColor is called.
 */
package app.ui.binding;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Divider between a linear list's items. Orientation 0 draws a line spanHeight high under each
 * item, inset leftSpan and rightSpan from the list's sides; any other orientation draws a line
 * spanWidth wide after each item. The setters return the decoration, to be chained.
 */
public class LinearItemDecoration extends RecyclerView.ItemDecoration {
    private int orientation;
    private int leftSpan;
    private int rightSpan;
    private int spanWidth;
    private int spanHeight;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LinearItemDecoration setOrientation(int orientation) {
        this.orientation = orientation;
        return this;
    }

    public LinearItemDecoration setLeftSpan(int leftSpan) {
        this.leftSpan = leftSpan;
        return this;
    }

    public LinearItemDecoration setRightSpan(int rightSpan) {
        this.rightSpan = rightSpan;
        return this;
    }

    public LinearItemDecoration setSpanWidth(int spanWidth) {
        this.spanWidth = spanWidth;
        return this;
    }

    public LinearItemDecoration setSpanHeight(int spanHeight) {
        this.spanHeight = spanHeight;
        return this;
    }

    public LinearItemDecoration setSpanColor(@ColorInt int spanColor) {
        paint.setColor(spanColor);
        return this;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Orientation 0 leaves room below each item. Any other value leaves room to the right, as
        // in a horizontal list.
        if (orientation == 0) {
            outRect.set(0, 0, 0, spanHeight);
        } else {
            outRect.set(0, 0, spanWidth, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (orientation == 0) {
                // The line spans the list's content width less both insets. For example, a 1080 px
                // list with no padding and spans of 48 gives a line from 48 to 1032, spanHeight
                // tall, directly under the child.
                c.drawRect(parent.getPaddingLeft() + leftSpan, child.getBottom(),
                        parent.getWidth() - parent.getPaddingRight() - rightSpan, child.getBottom() + spanHeight, paint);
            } else {
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + spanWidth, child.getBottom(), paint);
            }
        }
    }
}
