package app.ui.binding;

/**
 * A constant that stands for an error and has no usable value. The message is carried by toString
 * and by the error type.
 */
public abstract class ErrorResult extends ValueBase<UnitResult> {

    @NonNull2
    public static final ErrorFactory Factory = new ErrorFactory(null);

    @Override // app.ui.binding.ValueBase
    @NonNull2
    public UnitResult getValue() {
        // Always throws, so callers must test for ErrorResult before reading the value.
        throw new UnsupportedOperationException();
    }

    public ErrorResult() {
        super(UnitResult.INSTANCE);
    }

    public static final class ErrorResultImpl extends ErrorResult {

        @NonNull2
        public final String message;

        public ErrorResultImpl(@NonNull2 String message) {
            super();
            Intrinsics.checkNotNullParameter(message, "message");
            this.message = message;
        }

        @Override
        @NonNull2
        public String toString() {
            return this.message;
        }

        @Override // app.ui.binding.ValueBase
        @NonNull2
        public TypeRef getType(@NonNull2 ModuleInfo module) {
            Intrinsics.checkNotNullParameter(module, "module");
            // Reports an error type that carries the message, so the failure shows up wherever
            // this value's type is used.
            return ErrorTypes.createErrorType(ErrorKind.ERROR_CONSTANT_VALUE, this.message);
        }
    }

    public static final class ErrorFactory {
        public ErrorFactory() {
        }

        public ErrorFactory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @NonNull2
        public final ErrorResult error(@NonNull2 String message) {
            Intrinsics.checkNotNullParameter(message, "message");
            return new ErrorResultImpl(message);
        }
    }
}
