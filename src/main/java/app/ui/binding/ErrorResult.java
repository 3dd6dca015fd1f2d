/*
 * Represents a failed constant as a Kotlin reflection ConstantValue that carries only an error
 * message. Factory.error wraps a message in ErrorResultImpl, whose getType answers with an error
 * type built from that message and whose toString returns it; asking any ErrorResult for its value
 * throws.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils;

public abstract class ErrorResult extends ConstantValue<Unit> {

    @NonNull
    public static final ErrorFactory Factory = new ErrorFactory(null);

    @Override // app.ui.binding.ValueBase
    @NonNull
    public Unit getValue() {
        // Reading the value always fails; the Unit held by the base class is never handed out.
        throw new UnsupportedOperationException();
    }

    public ErrorResult() {
        // The base constructor needs a value, so Unit.INSTANCE fills it.
        super(Unit.INSTANCE);
    }

    public static final class ErrorResultImpl extends ErrorResult {

        @NonNull
        public final String message;

        public ErrorResultImpl(@NonNull String message) {
            super();
            Intrinsics.checkNotNullParameter(message, "message");
            this.message = message;
        }

        @Override
        @NonNull
        public String toString() {
            return this.message;
        }

        @Override // app.ui.binding.ValueBase
        @NonNull
        public KotlinType getType(@NonNull ModuleDescriptor module) {
            Intrinsics.checkNotNullParameter(module, "module");
            // The module is only null-checked; the result is an error type of kind
            // ERROR_CONSTANT_VALUE labelled with the message.
            return ErrorUtils.createErrorType(ErrorTypeKind.ERROR_CONSTANT_VALUE, this.message);
        }
    }

    public static final class ErrorFactory {
        public ErrorFactory() {
        }

        /**
         * The marker is ignored; Factory is created through this constructor with null.
         */
        public ErrorFactory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @NonNull
        public final ErrorResult error(@NonNull String message) {
            Intrinsics.checkNotNullParameter(message, "message");
            return new ErrorResultImpl(message);
        }
    }
}
