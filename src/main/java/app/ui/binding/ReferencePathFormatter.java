package app.ui.binding;

/**
 * Stateless, so one shared INSTANCE serves every join. Each reference maps to origin class name
 * plus reference signature.
 */
public final class ReferencePathFormatter extends Lambda<CharSequence> implements BlockFunction<LeakTraceReference, CharSequence> {
    public static final ReferencePathFormatter INSTANCE = new ReferencePathFormatter();

    public ReferencePathFormatter() {
        super(1);
    }

    @Override
    @NotNull
    public final CharSequence invoke(@NotNull LeakTraceReference element) {
        Intrinsics.checkNotNullParameter(element, "element");
        return element.getOriginObject().getClassName() + element.getReferenceSignature();
    }
}
