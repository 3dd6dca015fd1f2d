package app.ui.binding;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroll listener of a paged list: the page last asked for and its size, whether more pages may
 * come and whether one is being loaded. Its subclasses decide when the list's end is reached and
 * call onLoadMore.
 */
public abstract class PagingScrollListener extends RecyclerView.OnScrollListener {
    public int pageIndex = 1;
    public int pageSize = 10;
    public boolean hasMore = true;
    public boolean loading;
    public boolean loadMoreDisabled;

    public boolean isLoadMoreDisabled() {
        return loadMoreDisabled;
    }

    public abstract boolean isAtTop();

    public abstract void onLoadMore(int pageIndex, int pageSize);
}
