package app.ui.binding;

/** A screen's load has finished (handed to {@link LoadStateHandler#onLoadFinished}). */
public class LoadEvent {
}
