package app.ui.binding;

/**
 * No-op action used when runIfNotDoubleClick$default is called without one; a single shared
 * instance.
 */
public final class DoubleClickKt$1 extends Lambda implements ZeroArgAction {
    public static final DoubleClickKt$1 INSTANCE = new DoubleClickKt$1();

    public DoubleClickKt$1() {
        super(0);
    }

    @Override
    public Object invoke() {
        doInvoke();
        return UnitResult.INSTANCE;
    }

    public final void doInvoke() {
    }
}
