/*
 * Requests the next page of a paged list as the user scrolls close to its end, and reports whether
 * the list sits at its very top. `onScrolled` reads the child count, item count and first visible
 * position, then calls the abstract `onLoadMore` once per trigger. The paging flags and page
 * fields come from `PagingScrollListener`.
 */
package app.ui.binding;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroll listener that asks for the next page when the list nears its end.
 */
public abstract class EndlessScrollListener extends PagingScrollListener {

    public static String TAG = "XR";

    /**
     * How many positions before the end the first visible item may be while still triggering a
     * load.
     */
    public int visibleThreshold = 1;
    public int firstVisibleItem;
    public int visibleItemCount;
    public int totalItemCount;
    public LinearLayoutManager layoutManager;

    public EndlessScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public EndlessScrollListener(LinearLayoutManager layoutManager, int pageIndex,
                                 int itemsPerPage) {
        this.layoutManager = layoutManager;
        this.pageIndex = pageIndex;
        this.pageSize = itemsPerPage;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (this.isLoadMoreDisabled()) {
            return;
        }
        visibleItemCount = recyclerView.getChildCount();
        totalItemCount = layoutManager.getItemCount();
        firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        // request the next page once the end of the list is within the threshold
        if (this.hasMore && !this.loading) {

            // Lists that fit entirely on screen never trigger a load. With 20 items, 5 visible and
            // a threshold of 1, a load fires once the first visible position reaches 14.
            if (totalItemCount > visibleItemCount) {
                if ((totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold)) {
                    // `loading` is set before the callback, so further scroll events are ignored
                    // until something clears it. The pre-increment means a page index of 1 calls
                    // `onLoadMore(2, pageSize)`.
                    this.loading = true;
                    onLoadMore(++this.pageIndex, this.pageSize);
                }
            }
        }
    }

    @Override
    public boolean isAtTop() {
        // An empty list counts as being at the top.
        if (layoutManager.getItemCount() == 0) {
            return true;
        }
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        if (firstVisibleItemPosition == 0) {
            // The list is at the top only if item 0 is visible and its top edge is not above the
            // list's top edge.
            return layoutManager.findViewByPosition(firstVisibleItemPosition).getTop() >= 0;
        } else {
            return false;
        }
    }

    @Override
    public abstract void onLoadMore(int pageIndex, int selectSize);
}
