/*
 * Gives each RecyclerView item spacing offsets according to layoutType. Linear lists get spacing
 * on the left, right and bottom, and only the first item gets top spacing. Grid and staggered
 * lists read the span count from the layout manager on each call and split the spacing across
 * columns so every gap is equal, with the outer edges optional. Header rows counted by headerCount
 * get no offsets.
 */
package app.ui.binding;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    /** 间距 */
    public int spacing;
    /** 头部个数 */
    public int headerCount;
    /** 是否设置边距 */
    public boolean includeEdge;
    /** RecyclerView的类型 */
    @LayoutType
    public int layoutType;
    /** 保存当前每行的item个数 */
    public int spanCount;

    /**
     * These values choose the branch in getItemOffsets; any other value leaves the rect unchanged.
     */
    public static final int TYPE_LINEAR = 0;
    public static final int TYPE_GRID = 1;
    public static final int TYPE_STAGGERED = 2;

    @Retention(RetentionPolicy.SOURCE)
    public @interface LayoutType {
        int type() default TYPE_LINEAR; // 默认 TYPE_LINEAR
    }

    /**
     * Where a constructor omits them, headerCount defaults to 0 and includeEdge to true.
     */
    public SpaceItemDecoration(int spacing, boolean includeEdge, @LayoutType int layoutType) {
        this(spacing, 0, includeEdge, layoutType);
    }

    public SpaceItemDecoration(int spacing, int headerCount, boolean includeEdge, @LayoutType int layoutType) {
        this.spacing = spacing;
        this.headerCount = headerCount;
        this.includeEdge = includeEdge;
        this.layoutType = layoutType;
    }

    public SpaceItemDecoration(int spacing, int headerCount, @LayoutType int layoutType) {
        this(spacing, headerCount, true, layoutType);
    }

    public SpaceItemDecoration(int spacing, @LayoutType int layoutType) {
        this(spacing, 0, true, layoutType);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        switch (layoutType) {
            case TYPE_LINEAR:
                applyLinearOffsets(outRect, view, parent);
                break;
            case TYPE_GRID:
                // The cast requires a GridLayoutManager here and a StaggeredGridLayoutManager
                // below; another manager throws ClassCastException.
                spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
                applyGridOffsets(outRect, view, parent);
                break;
            case TYPE_STAGGERED:
                spanCount = ((StaggeredGridLayoutManager) parent.getLayoutManager()).getSpanCount();
                applyGridOffsets(outRect, view, parent);
                break;
        }
    }

    /**
     * 设置竖直/水平 RecyclerView 的 offsets
     */
    public final void applyLinearOffsets(final Rect outRect, View view, RecyclerView parent) {
        // 左右间距
        outRect.left = spacing;
        outRect.right = spacing;

        // 底部间距
        outRect.bottom = spacing;

        // 在第一个 item 第一行时设置 top
        if (parent.getChildLayoutPosition(view) == 0) {
            // Only the first item gets top spacing; the others rely on the bottom spacing of the
            // item above, so adjacent items are one spacing apart.
            outRect.top = spacing;
        } else {
            outRect.top = 0;
        }
    }

    /**
     * 设置网格 RecyclerView 的 offsets
     */
    public final void applyGridOffsets(Rect outRect, View view, RecyclerView parent) {
        // 获取该view的adapter下标（需要减去head的个数）
        int position = parent.getChildAdapterPosition(view) - headerCount;
        // 如果是header，不设置分隔线
        if (headerCount != 0 && position < 0) {
            // Every header position is skipped, so no header gets offsets.
            return;
        }
        // 该view所在的列
        int column = position % spanCount;

        // 设置网格布局间距
        if (includeEdge) {
            // With edges, for spacing 12 and spanCount 3, column 0 gets left 12 and right 4,
            // column 1 gets left 8 and right 8, and column 2 gets left 4 and right 12. The outer
            // edges are 12 and each inner gap is 4 + 8 = 12.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            // Positions below spanCount form the first row after the headers.
            if (position < spanCount) {
                // 第一行设置顶部间距
                outRect.top = spacing;
            }
            // 底部间距
            outRect.bottom = spacing;
        } else {
            outRect.left = column * spacing / spanCount;
            // Without edges, the same numbers give column 0 left 0 and right 8, column 1 left 4
            // and right 4, and column 2 left 8 and right 0. The outer edges are 0 and each inner
            // gap is 12.
            outRect.right = spacing - (column + 1) * spacing / spanCount;

            // 第一行不需要设置顶部
            if (position >= spanCount) {
                // 一行以上设定顶部间距
                outRect.top = spacing;
            }
        }
    }
}
