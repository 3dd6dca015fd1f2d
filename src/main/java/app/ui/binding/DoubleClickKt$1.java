/*
 * A shared no-argument action that does nothing and returns Unit. runIfNotDoubleClick uses it when
 * no action is given.
 */
package app.ui.binding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DoubleClickKt$1 extends Lambda implements Function0 {
    public static final DoubleClickKt$1 INSTANCE = new DoubleClickKt$1();

    public DoubleClickKt$1() {
        super(0);
    }

    @Override
    public Object invoke() {
        doInvoke();
        return Unit.INSTANCE;
    }

    public final void doInvoke() {
    }
}
