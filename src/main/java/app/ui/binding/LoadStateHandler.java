/*
 * On a load event, copies the view model's has-more flag into list state and marks loading
 * finished.
 */
package app.ui.binding;

public class LoadStateHandler extends ActionBase {

	public LoadStateHandler(ScreenHost host) {
		super(host);
	}

	public void onLoadFinished(LoadEvent event) {
		// 同步列表是否还有更多数据，并标记加载完成
		((ListScreenHost) host).listState.hasMore = host.viewModel.hasMore();
		loadFinished = true;
	}
}
