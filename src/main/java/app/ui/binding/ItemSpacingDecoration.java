/*
 * Every row, the last one included, gets horizontalSpacing on its left and right and
 * verticalSpacing below it. onDraw then paints the divider into the top of that gap, across the
 * row's width.
 */
package app.ui.binding;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** Spaces a vertical list's rows (the horizontal spacing on both sides) and draws the divider in the gap under each row. */
public class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
    public Drawable divider;
    public int horizontalSpacing;
    public int verticalSpacing;

    public void setDivider(Drawable divider) {
        this.divider = divider;
    }

    public void setHorizontalSpacing(int horizontalSpacing) {
        this.horizontalSpacing = horizontalSpacing;
    }

    public void setVerticalSpacing(int verticalSpacing) {
        this.verticalSpacing = verticalSpacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(horizontalSpacing, 0, horizontalSpacing, verticalSpacing);
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // With no divider set, only the spacing applies.
        if (divider == null) return;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The divider is an eighth of the vertical spacing high, and at least one pixel. A
            // spacing of 24 gives 3 px; a spacing of 4 gives 0 by integer division, which becomes
            // 1 px.
            divider.setBounds(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + Math.max(1, verticalSpacing / 8));
            divider.draw(canvas);
        }
    }
}
