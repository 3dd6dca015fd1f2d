/*
 * Lazy fragment that drives a paged, pull-to-refresh RecyclerView: onRefresh restarts at page 1
 * and calls fetchData, while onLoadMore asks requestPage for the next page. The loading flag
 * blocks overlapping load-more requests and is cleared only in onLoadFinished. The subclass must
 * therefore call onDataLoaded with each page and then onLoadFinished when a request ends.
 * pageIndex is never advanced here; the subclass updates it when a page arrives.
 */
package com.solnorio.android.support.library;

import java.util.Collection;

import app.ui.binding.BaseRvAdapter;
import app.ui.binding.Indexable;
import lib.common.OnRefreshLoadMoreListener;
import lib.common.RefreshRecyclerView;

public abstract class WeLazyListFragment<T extends Indexable> extends WeLazyFragment implements OnRefreshLoadMoreListener {
    public BaseRvAdapter<T> adapter;
    public RefreshRecyclerView recyclerView;
    /**
     * Pages are 1-based; onLoadMore requests pageIndex + 1.
     */
    public int pageIndex = 1;
    public int pageSize = 10;
    public boolean loading = false;

    /**
     * 从服务端获取其他非分页数据
     */
    public abstract void fetchData();

    /**
     * 加载更多<br/>
     * 当前已加载了 @param pageIndex 页数据，请求第 @param pageIndex + 1 页数据
     *
     * @param nextPageIndex 表示要请求的第几页数据
     */
    public abstract void requestPage(int nextPageIndex);

    /**
     * 判断获取数据中是否还有更多数据
     *
     * @return 有更多页数据返回 true， 否则返回 false
     */
    public abstract boolean hasMorePages();


    //===================RecyclerView 通用处理=================//

    /**
     * 下拉刷新，pageIndex和loading 已初始化
     */
    @Override
    public void onRefresh() {
        pageIndex = 1;
        loading = true;
        // When the subclass reports more pages, the list's load-more state is reset so scrolling
        // can trigger loading again after the refresh.
        if (hasMorePages()) {
            recyclerView.resetLoadMore();
        }
        recyclerView.beginRefresh();

        fetchData();
    }

    @Override
    public void onLoadMore(int page, int pageSize) {
        // The listener's page and pageSize are ignored; the next page number comes from this
        // class's pageIndex.
        if (!loading) {
            loading = true;
            // The footer change is posted to run after the current callback instead of inside it.
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    adapter.showLoadMore();
                }
            });
            requestPage(pageIndex + 1);
        }
    }

    @Override
    public void onReload() {
        // Unlike onRefresh, this neither resets pageIndex nor sets loading.
        showLoading();
        fetchData();
    }

    @Override
    public void onPageEmpty() {

    }

    /**
     * 请求到分页数据时进行的通用处理。<br/>
     * 只是为 RecyclerView 进行了加载更多状态处理，
     * 请继续处理数据加载
     * 注意不要在主线程进行耗时处理！
     */
    public void onDataLoaded(Collection<?> data) {
        // With pageSize 10: null or 0 items marks the end at once, 7 items means a last partial
        // page so the end footer is posted, and 10 items hides the footer so another page may be
        // requested.
        if (data == null || data.size() <= 0) {
            //加载完所有数据
            recyclerView.setNoMore();
            adapter.showLoadMoreEnd();
        } else {
            if (data.size() < pageSize) {
                //加载完最后一页数据，标记不能加载更多
                recyclerView.setNoMore();
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        adapter.showLoadMoreEnd();
                    }
                });
            } else {
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        adapter.hideLoadMore();
                    }
                });
            }
        }
    }

    /**
     * 数据加载成功之后的收尾处理
     */
    public void onLoadFinished() {
        // This is the only place loading becomes false, which re-enables onLoadMore.
        dismissLoading();
        recyclerView.finishRefresh();
        recyclerView.finishLoadMore();
        loading = false;
    }

    @Override
    public void loadData() {
        // Because reload() calls loadData(), the error view's reload button triggers a full
        // refresh from page 1.
        onRefresh();
    }
}
