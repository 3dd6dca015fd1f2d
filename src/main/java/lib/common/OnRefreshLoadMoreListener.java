/*
 * Callbacks shared by a paged list and its screen; onLoadMore receives the page index and page
 * size that the scroll listener passes on.
 */
package lib.common;

/**
 * Told by a paged list (RefreshRecyclerView) when it is pulled to refresh or reaches its end, and
 * by the screen when its page is to be reloaded or came back empty.
 */
public interface OnRefreshLoadMoreListener {
    void onRefresh();

    void onLoadMore(int page, int pageSize);

    void onReload();

    void onPageEmpty();
}
