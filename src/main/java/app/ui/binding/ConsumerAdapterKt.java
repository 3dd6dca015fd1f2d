/*
 * Adapts a Kotlin Continuation into a java.util.function.Consumer by wrapping it in
 * ContinuationConsumer; the API 24 requirement matches the Android level where Consumer became
 * available.
 */
package app.ui.binding;

import androidx.annotation.RequiresApi;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import java.util.function.Consumer;

@RequiresApi(24)
public final class ConsumerAdapterKt {

    @NotNull
    @RequiresApi(24)
    public static final <T> Consumer<T> asConsumer(@NotNull final Continuation<? super T> continuation) {
        Intrinsics.checkNotNullParameter(continuation, "<this>");
        return new ContinuationConsumer<>(continuation);
    }
}
