/*
 * Holds the shared host reference and a mutable loadFinished flag for subclasses to set.
 */
package app.ui.binding;

/**
 * An action a screen runs (such as {@link LoadStateHandler}): the screen it works on and whether
 * its load has finished.
 */
public abstract class ActionBase {
	protected final ScreenHost host;
	protected boolean loadFinished;

	public ActionBase(ScreenHost host) {
		this.host = host;
	}
}
