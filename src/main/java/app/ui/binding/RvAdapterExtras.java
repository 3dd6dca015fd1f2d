/*
 * Abstract view-model base whose resetState hook does nothing unless a subclass overrides it.
 */
package app.ui.binding;

public abstract class RvAdapterExtras extends LifecycleViewModel {

	public void resetState() {
	}
}
