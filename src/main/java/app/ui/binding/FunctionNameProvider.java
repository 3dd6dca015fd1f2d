package app.ui.binding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Implementations decide by function descriptor whether a function is supported, and can explain
 * why it is not.
 */
public interface FunctionNameProvider {

    @NotNull
    String getName();

    /**
     * Checks whether the given function is supported.
     * @param functionDescriptor the descriptor of the function to check.
     */
    boolean isSupported(@NotNull FunctionDescriptor functionDescriptor);

    /**
     * Describes why the given function is not supported.
     */
    @Nullable
    String getErrorMessage(@NotNull FunctionDescriptor functionDescriptor);

    final class Defaults {
        /**
         * Returns the provider's name if the function is not supported, otherwise {@code null}.
         */
        @Nullable
        public static String getNameIfUnsupported(@NotNull FunctionNameProvider provider, @NotNull FunctionDescriptor functionDescriptor) {
            // Only the descriptor is checked here; a null provider would fail on the next line
            // instead.
            Intrinsics.checkNotNullParameter(functionDescriptor, "functionDescriptor");
            // Null means the function is supported; otherwise the provider's name is returned for
            // use in an error.
            return !provider.isSupported(functionDescriptor) ? provider.getName() : null;
        }
    }

}
