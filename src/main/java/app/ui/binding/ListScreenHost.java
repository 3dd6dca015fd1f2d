/*
 * Extends ScreenHost, passing it the view model, and adds the paging listener as a final public
 * field that the list screen reads.
 */
package app.ui.binding;

/** A list screen: its view model, and the list's paging state, which asks for the next page at the list's end while more may come. */
public class ListScreenHost extends ScreenHost {
	public final PagingScrollListener listState;

	public ListScreenHost(PagedModel viewModel, PagingScrollListener listState) {
		super(viewModel);
		this.listState = listState;
	}
}
