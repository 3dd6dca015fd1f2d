/*
 * Adapts a Cancelable to TaskBase; its cancelTarget hook simply calls cancel on the given target.
 */
package app.ui.binding;

public final class CancelTask extends TaskBase<Cancelable> {
    public static final long serialVersionUID = -707001650852963139L;

    public CancelTask(Cancelable target) {
        super(target);
    }

    @Override
    public void cancelTarget(@NotNull Cancelable target) {
        target.cancel();
    }
}
