package app.ui.binding;

import android.view.View;

/**
 * No-op default for setOnDoubleClickListener2$default; it only checks that the view is non-null.
 */
public final class DoubleClickKt$3 extends Lambda implements BlockFunction {
    public static final DoubleClickKt$3 INSTANCE = new DoubleClickKt$3();

    public DoubleClickKt$3() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        invoke((View) o);
        return UnitResult.INSTANCE;
    }

    public final void invoke(@NonNull2 View it) {
        Intrinsics.checkNotNullParameter(it, "it");
    }
}
