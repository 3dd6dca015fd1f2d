/*
 * Hosts a vertical RecyclerView inside a SwipeRefreshLayout and forwards both the pull gesture and
 * the end-of-list callback to one OnRefreshLoadMoreListener. Paging state lives in the
 * EndlessScrollListener's pageIndex, hasMore and loading fields. resetLoadMore, setNoMore and
 * finishLoadMore write those fields directly, and the screen calls them after each load to steer
 * what the list asks for next.
 */
package lib.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.binding.EndlessScrollListener;

/**
 * A vertical RecyclerView in a pull-to-refresh layout. Pulling asks the listener to refresh;
 * scrolling to the list's end asks it for the next page, until setNoMore says the last page is in.
 * A page asked for blocks the next until finishLoadMore.
 */
public class RefreshRecyclerView extends SwipeRefreshLayout {
    public final RecyclerView recyclerView;
    public final EndlessScrollListener scrollListener;
    /**
     * Public and settable at any time; both forwards check it for null, so events that arrive
     * before it is set are dropped.
     */
    public OnRefreshLoadMoreListener listener;

    public RefreshRecyclerView(Context context) {
        this(context, null);
    }

    public RefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        // The list fills the refresh layout, which wraps a single scrolling child.
        addView(recyclerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        scrollListener = new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int pageIndex, int selectSize) {
                if (listener != null) {
                    listener.onLoadMore(pageIndex, selectSize);
                }
            }
        };
        recyclerView.addOnScrollListener(scrollListener);
        setOnRefreshListener(() -> {
            if (listener != null) {
                listener.onRefresh();
            }
        });
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        this.listener = listener;
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        recyclerView.setAdapter(adapter);
    }

    /** Lets the list ask for pages again from page 1. */
    public void resetLoadMore() {
        // Clearing loading as well as setting hasMore means a request still marked open from an
        // earlier page cannot block the first new one.
        scrollListener.pageIndex = 1;
        scrollListener.hasMore = true;
        scrollListener.loading = false;
    }

    /** Shows the refresh spinner without asking the listener again. */
    public void beginRefresh() {
        setRefreshing(true);
    }

    public void finishRefresh() {
        setRefreshing(false);
    }

    public void setNoMore() {
        // Stays false until resetLoadMore; nothing else here sets it back to true.
        scrollListener.hasMore = false;
    }

    public void finishLoadMore() {
        scrollListener.loading = false;
    }
}
