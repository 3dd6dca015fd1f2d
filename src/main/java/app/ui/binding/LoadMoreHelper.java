/*
 * Decides when a list's "load more" callback fires: autoLoad is given a position and calls the
 * registered listener's onUpFetch only when loading is enabled, no load is in progress and the
 * position falls within the preload threshold. The enabled and loading flags are only changed
 * through their setters, never by autoLoad itself. The caller must therefore set loading to true
 * when a load starts and back to false when it finishes, or a call arrives for each qualifying
 * position.
 */
package app.ui.binding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnUpFetchListener;
import com.chad.library.adapter.base.listener.UpFetchListenerImp;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class LoadMoreHelper implements UpFetchListenerImp {
	
	public final BaseQuickAdapter<?, ?> baseQuickAdapter;
	
	/**
	 * Starts at 1 from the constructor, so positions up to and including 1 trigger a load.
	 */
	public int preLoadNumber;
	
	public boolean loadMoreEnabled;
	
	public boolean loading;
	
	public OnUpFetchListener loadMoreListener;
	
	public LoadMoreHelper(@NotNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
		// Throws at once if the adapter is null, before any field is assigned.
		Intrinsics.checkParameterIsNotNull(baseQuickAdapter, "baseQuickAdapter");
		
		this.baseQuickAdapter = baseQuickAdapter;
		this.preLoadNumber = 1;
	}
	
	@Override
	public void setOnUpFetchListener(@Nullable OnUpFetchListener listener) {
		this.loadMoreListener = listener;
	}
	
	/**
	 * Notifies the listener when enabled, not already loading and the position is within the preload range.
	 */
	public final void autoLoad(int position) {
		// With preLoadNumber 1, positions 0 and 1 fire and position 2 does not; a negative
		// threshold stops every non-negative position from firing.
		if (this.loadMoreEnabled && !this.loading && position <= this.preLoadNumber) {
			OnUpFetchListener listener = this.loadMoreListener;
			// With no listener registered, a qualifying position does nothing.
			if (listener != null) {
				listener.onUpFetch();
			}
		}
	}
	
	public final int getPreLoadNumber() {
		return this.preLoadNumber;
	}
	
	public final void setPreLoadNumber(int preLoadNumber) {
		this.preLoadNumber = preLoadNumber;
	}
	
	public final boolean isLoadMoreEnabled() {
		return this.loadMoreEnabled;
	}
	
	public final void setLoadMoreEnabled(boolean loadMoreEnabled) {
		this.loadMoreEnabled = loadMoreEnabled;
	}
	
	public final boolean isLoading() {
		return this.loading;
	}
	
	public final void setLoading(boolean loading) {
		this.loading = loading;
	}
}
