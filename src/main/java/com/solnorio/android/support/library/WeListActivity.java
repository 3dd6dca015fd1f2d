/*
 * Activity version of the paged list: onPostCreate shows the loading indicator and runs the first
 * refresh. onRefresh resets to page 1 and calls fetchData, and onLoadMore requests page pageIndex
 * + 1 through requestPage.
 */
package com.solnorio.android.support.library;

import androidx.annotation.Nullable;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.BaseRvAdapter;
import app.ui.binding.Indexable;
import lib.common.OnRefreshLoadMoreListener;

public abstract class WeListActivity<T extends Indexable> extends BaseWeActivity implements OnRefreshLoadMoreListener {
    public static final int DEFAULT_PAGE_SIZE = 10;

    public BaseRvAdapter<T> adapter;
    public RecyclerView recyclerView;
    public int pageIndex = 1;
    public int pageSize = DEFAULT_PAGE_SIZE;
    /**
     * Set true by onRefresh and onLoadMore and never cleared in this class, so a subclass must
     * reset it to false after each request or later load-more calls are ignored.
     */
    public boolean loading;

    @Override
    public void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The first page loads automatically once creation has finished.
        showLoading();
        onRefresh();
    }

    /**
     * 从服务端加载非分页数据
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

    /**
     * 下拉刷新事件
     */
    @Override
    public void onRefresh() {
        // Unlike the fragment version, refresh here does not touch the RecyclerView's load-more or
        // refresh state.
        pageIndex = 1;
        loading = true;

        fetchData();
    }

    @Override
    public void onLoadMore(int page, int pageSize) {
        // The page and pageSize arguments are ignored, and pageIndex is not advanced here.
        if (!loading) {
            loading = true;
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
    public void loadData() {
        onRefresh();
    }
}
