package app.ui.binding;

import android.view.View;

/**
 * No-op default for setOnDoubleClickListener$default; it only checks that the view is non-null.
 */
public final class DoubleClickKt$2 extends Lambda implements BlockFunction {
    public static final DoubleClickKt$2 INSTANCE = new DoubleClickKt$2();

    public DoubleClickKt$2() {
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
