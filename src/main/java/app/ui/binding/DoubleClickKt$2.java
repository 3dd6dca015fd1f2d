/*
 * A shared click callback that does nothing and returns Unit. setOnDoubleClickListener uses it
 * when no action is given.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DoubleClickKt$2 extends Lambda implements Function1 {
    public static final DoubleClickKt$2 INSTANCE = new DoubleClickKt$2();

    public DoubleClickKt$2() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        invoke((View) o);
        return Unit.INSTANCE;
    }

    public final void invoke(@NonNull View it) {
        // A null argument passes the cast above but throws here.
        Intrinsics.checkNotNullParameter(it, "it");
    }
}
