/*
 * Singleton function that turns a reference into its origin object's class name followed by the
 * reference's generic name. describePath uses it when joining visible references.
 */
package app.ui.binding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;
import shark.LeakTraceReference;

public final class ReferencePathFormatter extends Lambda<CharSequence> implements Function1<LeakTraceReference, CharSequence> {
    public static final ReferencePathFormatter INSTANCE = new ReferencePathFormatter();

    public ReferencePathFormatter() {
        super(1);
    }

    @Override
    @NotNull
    public final CharSequence invoke(@NotNull LeakTraceReference element) {
        Intrinsics.checkNotNullParameter(element, "element");
        return element.getOriginObject().getClassName() + element.getReferenceGenericName();
    }
}
