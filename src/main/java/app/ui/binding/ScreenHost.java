/*
 * Exposes one paging view model as a public final field, fixed at construction, for actions to
 * query with hasMore.
 */
package app.ui.binding;

/** A screen as its actions see it: its view model, which tells whether more data can load. */
public class ScreenHost {
	public final PagedModel viewModel;

	public ScreenHost(PagedModel viewModel) {
		this.viewModel = viewModel;
	}

	/** A view model that loads its data page by page. */
	public interface PagedModel {
		boolean hasMore();
	}
}
