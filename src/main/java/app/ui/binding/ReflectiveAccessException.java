/*
 * A checked exception that wraps an IllegalAccessException as its cause; the constructor rejects a
 * null cause through Kotlin's parameter null check, which runs after the superclass constructor.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import kotlin.SinceKotlin;
import kotlin.jvm.internal.Intrinsics;

@SinceKotlin(version = "1.1")
public final class ReflectiveAccessException extends Exception {

    public ReflectiveAccessException(@NonNull IllegalAccessException cause) {
        super(cause);
        Intrinsics.checkNotNullParameter(cause, "cause");
    }
}
