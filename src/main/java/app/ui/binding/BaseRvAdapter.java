/*
 * Wraps a typed data list for RecyclerView with any number of header rows before it, footer rows
 * after it and an optional single load-more row at the end, so adapter positions run headers,
 * data, footers, then load-more. getItemViewType splits positions into disjoint view-type ranges:
 * headers 0 down to -9999, footers -10000 down to -19999, load-more -20000, and data rows from the
 * parent adapter. onCreateViewHolder and the is...ViewType checks decode those same ranges. Each
 * add, remove or change method maps data indexes to adapter positions by adding headerCount before
 * notifying, and falls back to notifyDataSetChanged if the precise notification throws.
 */
package app.ui.binding;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseRvAdapter<T extends Indexable> extends ToastListAdapter {
	public static final String TAG = "BaseRvAdapter";

	/**
	 * Returned by getItemViewType for a position past every row; it lies below LOAD_MORE_TYPE, so
	 * none of the is...ViewType checks accept it.
	 */
	public static final int UNKNOWN_VIEW_TYPE = Integer.MIN_VALUE;
	public static final long NO_ITEM_ID = Integer.MIN_VALUE;
	public static final int NO_VALUE = Integer.MIN_VALUE;

	/**
	 * Capping headers at 10000 keeps header view types (0 down to -9999) above FOOTER_TYPE_BASE,
	 * so the header and footer ranges never overlap.
	 */
	public static final int MAX_HEADER_COUNT = 10000;
	public static final int MAX_FOOTER_COUNT = 10000;

	// 普通item的viewType基准，header的viewType为 0 ~ -9999
	public static final int ITEM_TYPE_BASE = 0;
	// footer的viewType基准，footer的viewType为 -10000 往下
	public static final int FOOTER_TYPE_BASE = 0 - MAX_FOOTER_COUNT;
	// 加载更多view的viewType
	public static final int LOAD_MORE_TYPE = FOOTER_TYPE_BASE - MAX_FOOTER_COUNT;

	/**
	 * headerCount and footerCount are reset to the holder lists' sizes after each add or remove of
	 * a header or footer; every position calculation reads these fields rather than the lists.
	 */
	public int headerCount;
	public int footerCount;
	/** 加载更多提示view */
	public LoadMoreView loadMoreView;
	/** 是否显示加载更多提示view */
	public boolean loadMoreShown;
	/** 头部view集合 */
	public List<RecyclerView.ViewHolder> headerHolders = new ArrayList<RecyclerView.ViewHolder>();
	/**
	 * Maps each added view to its holder so removeHeaderView can find the holder, and through it
	 * the position, from the view alone.
	 */
	public Map<View, RecyclerView.ViewHolder> headerHolderMap = new HashMap<View, RecyclerView.ViewHolder>();
	/** 底部view集合 */
	public List<RecyclerView.ViewHolder> footerHolders = new ArrayList<RecyclerView.ViewHolder>();
	public Map<View, RecyclerView.ViewHolder> footerHolderMap = new HashMap<View, RecyclerView.ViewHolder>();
	/** 数据源 */
	public List<T> items = new ArrayList<T>();

	/**
	 * 清空所有数据
	 */
	public void clear() {
		clearData(true);
	}

	/**
	 * 获取item view的总个数，包括了(header+data+footer+load more)
	 */
	@Override
	public int getItemCount() {
		// With 2 headers, 5 items, 1 footer and load-more shown this gives 2 + 1 + 5 + 1 = 9.
		return headerCount + footerCount + getDataCount() + (loadMoreShown ? 1 : 0);
	}

	@Override
	public long getItemId(int position) {
		// Data rows get their index in items as id, e.g. position 3 with 2 headers gives 1; every
		// other row gets NO_ITEM_ID.
		if (isNormalPosition(position)) {
			return position - headerCount;
		}

		return NO_ITEM_ID;
	}

	@Override
	public final int getItemViewType(int position) {
		// Header i gets type -i, so the first header's type is 0, the same as ITEM_TYPE_BASE,
		// which isHeaderViewType accepts and isNormalViewType rejects.
		if (headerCount > 0 && position < headerCount) {
			return ITEM_TYPE_BASE - position;
		}
		// Data rows take the parent adapter's type for the position; isNormalViewType counts a row
		// as data only when that type is positive, which also gates getItemId, binding and the
		// full-span check.
		if (position >= headerCount && position < headerCount + getDataCount()) {
			return super.getItemViewType(position);
		}
		if (footerCount > 0 && position >= headerCount + getDataCount() &&
				position < headerCount + getDataCount() + footerCount) {
			// Footer 0 gets -10000, footer 1 gets -10001; addFooterView caps the count at
			// MAX_FOOTER_COUNT, so footer types stay above LOAD_MORE_TYPE.
			return FOOTER_TYPE_BASE - (position - headerCount - getDataCount());
		}
		if (loadMoreShown && position == headerCount + getDataCount() + footerCount) {
			return LOAD_MORE_TYPE;
		}

		return UNKNOWN_VIEW_TYPE;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// Header, footer and load-more holders wrap views that were built beforehand, so only data
		// rows are passed on for binding.
		if (isNormalPosition(position)) {
			super.onBindViewHolder(holder, position);
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		if (isNormalViewType(viewType)) {
			return super.onCreateViewHolder(parent, viewType);
		}

		if (isHeaderViewType(viewType)) {
			// The type is turned back into a list index by negating it: type -2 fetches
			// headerHolders.get(2). The same holder instance is returned whenever its type is
			// created.
			return headerHolders.get(ITEM_TYPE_BASE - viewType);
		}

		if (isFooterViewType(viewType)) {
			// Footer types are offset from FOOTER_TYPE_BASE: type -10001 fetches
			// footerHolders.get(1).
			return footerHolders.get(FOOTER_TYPE_BASE - viewType);
		}

		if (isLoadMoreViewType(viewType)) {
			// A new holder wraps the single shared loadMoreView each time this type is created.
			return new LoadMoreHolder(loadMoreView);
		}

		// Reached only for types outside every range, such as UNKNOWN_VIEW_TYPE.
		return null;
	}

	/** 设置 StaggeredGridLayoutManager 模式下 header 和 footer 要占满宽度 */
	@Override
	public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
		super.onViewAttachedToWindow(holder);
		int pos = holder.getLayoutPosition();
		// Every row that is not a data row, including the load-more row, is made to span all
		// columns of a staggered grid.
		if (!isNormalPosition(pos)) {
			ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
			if (lp != null && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
				StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) lp;
				p.setFullSpan(true);
			}
		}
	}

	@Override
	public T getItem(int position) {
		// Converts an adapter position to an index in items: with 2 headers, position 5 gives
		// items.get(3); header, footer and load-more positions fall outside and yield null.
		position = position - headerCount;
		if (position < 0 || position >= getDataCount())
			return null;
		return items.get(position);
	}

	/**
	 * 添加一项数据
	 */
	public void addItem(T item) {
		addItem(item, true);
	}

	public void addItem(T item, boolean notify) {
		// Null items are ignored without notification.
		if (item == null)
			return;
		items.add(item);
		if (notify) {
			try {
				// getDataCount already includes the new item, so the inserted row is one less
				// than headers plus that count.
				notifyItemInserted(headerCount + getDataCount() - 1);
			} catch (Exception e) {
				Log.w(TAG, "notifyItemInserted failure");
				e.printStackTrace();
				notifyDataSetChanged();
			}
		}
	}

	/**
	 * 添加一批数据
	 */
	public void addItems(List<T> addItems) {
		addItems(addItems, true);
	}

	public void addItems(List<T> addItems, boolean notify) {
		if (addItems == null || addItems.isEmpty())
			return;
		items.addAll(addItems);
		if (notify) {
			try {
				// The new range starts where the old data ended: 2 headers, 3 old items plus 2 new
				// gives start 2 + 5 - 2 = 5 and count 2.
				notifyItemRangeInserted(headerCount + getDataCount() - addItems.size(), addItems.size());
			} catch (Exception e) {
				Log.w(TAG, "notifyItemRangeInserted failure");
				e.printStackTrace();
				notifyDataSetChanged();
			}
		}
	}

	/**
	 * 添加一只底部View
	 */
	public void addFooterView(View footerView) {
		addFooterView(footerView, true);
	}

	/**
	 * 添加一只底部View
	 */
	public void addFooterView(View footerView, boolean notify) {
		// Checked before anything is stored, so a rejected view leaves all lists and counts
		// unchanged.
		if (getFooterCount() >= MAX_FOOTER_COUNT) {
			throw new IllegalArgumentException("footer view max count: " + MAX_FOOTER_COUNT + "");
		}
		RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(footerView) {

		};
		// The holder is marked non-recyclable because onCreateViewHolder hands out this exact
		// instance for its view type rather than creating a new one.
		holder.setIsRecyclable(false);
		footerHolderMap.put(footerView, holder);
		footerHolders.add(holder);
		footerCount = footerHolders.size();
		if (notify) {
			try {
				// The new footer is the last footer row: with 1 header, 3 items and now 2 footers
				// it sits at 1 + 2 + 3 - 1 = 5.
				notifyItemInserted(headerCount + footerCount + getDataCount() - 1);
			} catch (Exception e) {
				Log.w(TAG, "notifyItemRangeInserted failure");
				e.printStackTrace();
				notifyDataSetChanged();
			}
		}
	}

	/**
	 * 添加一只头部View
	 */
	public void addHeaderView(View headerView) {
		addHeaderView(headerView, true);
	}

	/**
	 * 添加一只头部View
	 */
	public void addHeaderView(View headerView, boolean notify) {
		if (getHeaderCount() >= MAX_HEADER_COUNT) {
			throw new IllegalArgumentException("header view max count: " + MAX_HEADER_COUNT + "");
		}
		RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(headerView) {

		};
		holder.setIsRecyclable(false);
		headerHolderMap.put(headerView, holder);
		headerHolders.add(holder);
		headerCount = headerHolders.size();
		if (notify) {
			try {
				// The new header is the last header row, so data, footers and load-more each shift
				// down one position behind it.
				notifyItemInserted(headerCount - 1);
			} catch (Exception e) {
				Log.w(TAG, "notifyItemRangeInserted failure");
				e.printStackTrace();
				notifyDataSetChanged();
			}
		}
	}

	/**
	 * 添加一项数据
	 */
	public void addItem2(T item) {
		addItem2(item, true);
	}

	public void addItem2(T item, boolean notify) {
		// Repeats addItem's null check before delegating to it; the behaviour matches addItem.
		if (item == null)
			return;
		addItem(item, notify);
	}

	/**
	 * 添加一批数据
	 */
	public void addItems2(List<T> addItems) {
		if (addItems == null || addItems.isEmpty())
			return;
		// addItems is told not to notify, so this method reports the range once.
		addItems(addItems, false);
		try {
			notifyItemRangeInserted(headerCount + getDataCount() - addItems.size(), addItems.size());
		} catch (Exception e) {
			Log.w(TAG, "notifyItemRangeInserted failure");
			e.printStackTrace();
			notifyDataSetChanged();
		}
	}

	/**
	 * 添加一项数据到头部
	 */
	public void addItemToFront(T item) {
		addItemToFront(item, true);
	}

	/**
	 * 添加一项数据到头部
	 */
	public void addItemToFront(T item, boolean notify) {
		if (item == null)
			return;
		// Index 0 of items is adapter position headerCount, just after the headers.
		items.add(0, item);
		if (notify) {
			try {
				notifyItemInserted(headerCount + 0);
			} catch (Exception e) {
				Log.w(TAG, "notifyItemInserted failure");
				e.printStackTrace();
				notifyDataSetChanged();
			}
		}
	}

	/**
	 * 添加一批数据到头部
	 */
	public void addItemsToFront(List<T> addItems) {
		// Only null is rejected; an empty list still reaches notifyItemRangeInserted with a count
		// of zero. Unlike addItems, this always notifies.
		if (addItems == null)
			return;

		items.addAll(0, addItems);
		try {
			notifyItemRangeInserted(headerCount, addItems.size());
		} catch (Exception e) {
			Log.w(TAG, "notifyItemRangeInserted failure");
			e.printStackTrace();
			notifyDataSetChanged();
		}
	}

	/**
	 * 清除数据
	 */
	public void clearData(boolean notify) {
		// Headers, footers and the load-more flag are left as they are; only the data list is
		// emptied.
		items.clear();
		if (notify) {
			notifyDataSetChanged();
		}
	}

	/**
	 * 获取内容数据的数量
	 */
	public int getDataCount() {
		return items.size();
	}

	public int getFooterCount() {
		return footerCount;
	}

	public int getHeaderCount() {
		return headerCount;
	}

	public List<T> getItems() {
		return items;
	}

	public LoadMoreView getLoadMoreView() {
		return loadMoreView;
	}

	/**
	 * 隐藏【加载更多】
	 */
	public void hideLoadMore() {
		// Throws when no load-more view is set, even if the row is not shown.
		if (loadMoreView == null) {
			throw new IllegalArgumentException("mLoadMoreFooterView is null, must call setLoadMoreFooterView()");
		}
		if (loadMoreShown) {
			// The flag is cleared before notifying so getItemCount already excludes the removed
			// row.
			loadMoreShown = false;
			try {
				// The load-more row sat at headers + footers + data.
				notifyItemRemoved(headerCount + footerCount + getDataCount());
			} catch (Exception e) {
				notifyDataSetChanged();

				Log.w(TAG, "notifyItemChanged failure");
				e.printStackTrace();
			}
		}
	}

	/**
	 * 判断position处是不是普通的 item view
	 */
	public boolean isNormalPosition(int position) {
		int type = getItemViewType(position);
		return isNormalViewType(type);
	}

	public boolean isNormalViewType(int viewType) {
		// Every positive type is a data row; zero belongs to the first header.
		return viewType > ITEM_TYPE_BASE;
	}

	/**
	 * 判断position处是不是 load more view
	 */
	public boolean isLoadMorePosition(int position) {
		int type = getItemViewType(position);
		return isLoadMoreViewType(type);
	}

	public boolean isLoadMoreViewType(int viewType) {
		// Only the exact LOAD_MORE_TYPE value matches; the first comparison follows from the
		// equality.
		return viewType < ITEM_TYPE_BASE && viewType == LOAD_MORE_TYPE;
	}

	/**
	 * 判断position处是不是 footer view
	 */
	public boolean isFooterPosition(int position) {
		int type = getItemViewType(position);
		return isFooterViewType(type);
	}

	public boolean isFooterViewType(int viewType) {
		// Accepts -10000 down to -19999; -20000 and below are excluded.
		return viewType < ITEM_TYPE_BASE && viewType <= FOOTER_TYPE_BASE && viewType > LOAD_MORE_TYPE;
	}

	/**
	 * 判断position处是不是 header view
	 */
	public boolean isHeaderPosition(int position) {
		int type = getItemViewType(position);
		return isHeaderViewType(type);
	}

	public boolean isHeaderViewType(int viewType) {
		// Accepts 0 down to -9999.
		return viewType <= ITEM_TYPE_BASE && viewType > FOOTER_TYPE_BASE;
	}

	/**
	 * 判断是否显示【加载更多】view
	 */
	public boolean hasLoadMore() {
		return loadMoreShown;
	}

	/**
	 * 移除一项数据
	 */
	public T removeItem(int position) {
		return removeItem(position, true);
	}

	/**
	 * 移除一项数据
	 */
	public T removeItem(int position, boolean notify) {
		// position is an index into items, not an adapter position; out-of-range values return
		// null and change nothing.
		if (position < 0 || position >= items.size())
			return null;
		T item = items.remove(position);
		if (notify) {
			try {
				// The data index is shifted past the headers before notifying: index 1 with 2
				// headers removes adapter position 3.
				position = headerCount + position;
				notifyItemRemoved(position);
			} catch (Exception e) {
				Log.w(TAG, "notifyItemRemoved failure");
				e.printStackTrace();
				notifyDataSetChanged();
			}
		}
		return item;
	}

	/**
	 * 移除一项数据
	 */
	public boolean removeItem(T item) {
		return removeItem(item, true);
	}

	public boolean removeItem(T item, boolean notify) {
		// For an item not in the list indexOf gives -1, which removeItem(int, boolean) ignores, so
		// the result is false with no change.
		int position = items.indexOf(item);
		removeItem(position, notify);
		return position >= 0;
	}

	/**
	 * 移除footer
	 */
	public void removeFooterView(View view) {
		removeFooterView(view, true);
	}

	public void removeFooterView(View view, boolean notify) {
		RecyclerView.ViewHolder holder = footerHolderMap.get(view);
		// The index is read before removal, so it is the footer's offset among the footers as it
		// leaves: footer 1 with 2 headers and 4 items was at adapter position 7.
		int pos = footerHolders.indexOf(holder);

		// A view that was never added maps to no holder and leaves everything unchanged.
		if (holder != null && footerHolders.remove(holder)) {
			footerCount = footerHolders.size();
			footerHolderMap.remove(view);
			if (notify) {
				try {
					if(pos>=0) {
						notifyItemRemoved(headerCount + getDataCount() + pos);
					} else {
						notifyDataSetChanged();
					}
				} catch (Exception e) {
					Log.w(TAG, "notifyItemRangeInserted failure");
					e.printStackTrace();
					notifyDataSetChanged();
				}
			}
		}
	}

	/**
	 * 移除header
	 */
	public void removeHeaderView(View view) {
		removeHeaderView(view, true);
	}

	public void removeHeaderView(View view, boolean notify) {
		RecyclerView.ViewHolder holder = headerHolderMap.get(view);
		// Read before removal so it still gives the removed header's adapter position, which
		// equals its index in the list.
		int pos = headerHolders.indexOf(holder);
		if (headerHolders.remove(holder)) {
			headerCount = headerHolders.size();
			headerHolderMap.remove(view);
			if (notify) {
				try {
					if(pos>=0) {
						notifyItemRemoved(pos);
					} else {
						notifyDataSetChanged();
					}
				} catch (Exception e) {
					Log.w(TAG, "notifyItemRangeInserted failure");
					e.printStackTrace();
					notifyDataSetChanged();
				}
			}
		}
	}

	/**
	 * 重置【加载更多】提示view
	 */
	public void resetLoadMore() {
		if (loadMoreView == null) {
			throw new IllegalArgumentException("mLoadMoreFooterView is null, you can call setLoadMoreFooterView()");
		}
		// Clears the flag and returns the view to its loading state without notifying, so
		// getItemCount drops by one with no removal reported here.
		loadMoreShown = false;
		loadMoreView.showLoading();
	}

	/**
	 * 设置【加载更多】提示view
	 */
	public void setLoadMoreView(LoadMoreView loadMoreView) {
		this.loadMoreView = loadMoreView;
	}

	/**
	 * 显示【无更多数据】提示
	 */
	public void enableLoadMore() {
		if (loadMoreView == null) {
			throw new IllegalArgumentException("mLoadMoreFooterView is null, you can call setLoadMoreFooterView()");
		}
		// Sets the flag and switches the view to its end state; no insertion is reported, so
		// getItemCount grows by one with no notification from this method.
		loadMoreShown = true;
		loadMoreView.showEnd();
	}

	/**
	 * 显示【加载更多】提示
	 */
	public void showLoadMore() {
		if (loadMoreView == null) {
			throw new IllegalArgumentException("mLoadMoreFooterView is null, you can call setLoadMoreFooterView()");
		}
		// The view's state is updated even when the row is already shown; only a hidden-to-shown
		// change notifies.
		loadMoreView.showLoading();
		if (!loadMoreShown) {
			loadMoreShown = true;
			try {
				// Setting the flag first makes getItemCount include the row, so count minus one is
				// its position: 1 header, 3 items and no footers give 5 - 1 = 4.
				notifyItemInserted(getItemCount() - 1);
			} catch (Exception e) {
				Log.w(TAG, "notifyItemChanged failure");
				e.printStackTrace();
				notifyDataSetChanged();
			}
		}
	}

	/**
	 * 显示【无更多数据】提示
	 */
	public void showLoadMoreEnd() {
		if (loadMoreView == null) {
			throw new IllegalArgumentException("mLoadMoreFooterView is null, you can call setLoadMoreFooterView()");
		}
		loadMoreView.showEnd();
		// Same ordering as showLoadMore, with the view in its end state instead.
		if (!loadMoreShown) {
			loadMoreShown = true;
			try {
				notifyItemInserted(getItemCount() - 1);
			} catch (Exception e) {
				Log.w(TAG, "notifyItemChanged failure");
				e.printStackTrace();
				notifyDataSetChanged();
			}
		}
	}

	/**
	 * 更新指定位置的item数据
	 *
	 * @param position 位置
	 */
	public void changeItem(int position, boolean notify) {
		// Data is not modified here; the method only reports that the row at this data index
		// changed, shifted past the headers, and does nothing when notify is false.
		if (position < 0 || position >= items.size())
			return;
		if (notify) {
			try {
				notifyItemChanged(headerCount + position);
			} catch (Exception e) {
				Log.w(TAG, "notifyItemChanged failure");
				e.printStackTrace();
				notifyDataSetChanged();
			}
		}
	}

	/**
	 * 更新指定项
	 */
	public boolean changeItem(T item) {
		return changeItem(item, true);
	}

	public boolean changeItem(T item, boolean notify) {
		// Reports whether the item was found; an absent item gives -1, which changeItem(int,
		// boolean) rejects.
		int position = items.indexOf(item);
		changeItem(position, notify);
		return position >= 0;
	}
}
