package app.ui.binding;

/**
 * A one-shot signal: listeners added run once it is done.
 */
public abstract class Notifier {

    public abstract boolean isDone();

    public abstract Notifier addListener(Runnable callback);
}
