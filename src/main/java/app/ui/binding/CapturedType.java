/*
 * Models a captured type as an immutable simple type that carries a capture status, a constructor
 * built from a projection and a type parameter, an optional lower bound, attributes and two
 * nullability flags. Each transforming method (replaceAttributes, makeNullableAsSpecified,
 * refineType and the methods that delegate to them) builds a new instance rather than changing
 * this one, passing through every field it does not replace. The type exposes no type arguments
 * and answers member lookups with an error scope, so members cannot be resolved on it.
 */
package app.ui.binding;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import java.util.List;

@SourceDebugExtension("SMAP\nNewCapturedType.kt\nKotlin\n*S Kotlin\n*F\n+ 1 NewCapturedType.kt\norg/jetbrains/kotlin/types/checker/NewCapturedType\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,290:1\n1#2:291\n*E\n")
public final class CapturedType extends SimpleKotlinType implements CapturedTypeMarker {
    @NonNull
    public final CaptureStatus captureStatus;
    @NonNull
    public final TypeConstructorRef constructorType;
    @Nullable
    public final KotlinTypeRef lowerBound;
    @NonNull
    public final TypeAttributes attributes;
    public final boolean isMarkedNullable;
    public final boolean isNotNull;

    /**
     * Defaulting constructor: bits of i choose which trailing arguments are ignored in favour of
     * defaults, with bit 8 for attributes (empty), 16 for isMarkedNullable and 32 for isNotNull
     * (both false). For example, i = 56 sets all three bits, so only status, constructor and lower
     * bound come from the caller. With i = 32, the given attributes and nullability are kept but
     * isNotNull is forced to false.
     */
    public CapturedType(CaptureStatus captureStatus, TypeConstructorRef constructor, KotlinTypeRef lowerBound, TypeAttributes attributes, boolean isMarkedNullable, boolean isNotNull, int i, DefaultConstructorMarker defaultConstructorMarker) {

        this(captureStatus, constructor, lowerBound, (i & 8) != 0 ? TypeAttributes.Companion.getEmpty() : attributes, (i & 16) != 0 ? false : isMarkedNullable, (i & 32) != 0 ? false : isNotNull);
    }

    /**
     * Main constructor: the three non-null reference arguments are checked before any field is
     * set, while lowerBound may be null.
     */
    public CapturedType(@NonNull CaptureStatus captureStatus, @NonNull TypeConstructorRef constructor, @Nullable KotlinTypeRef lowerBound, @NonNull TypeAttributes attributes, boolean isMarkedNullable, boolean isNotNull) {
        Intrinsics.checkNotNullParameter(captureStatus, "captureStatus");
        Intrinsics.checkNotNullParameter(constructor, "constructor");
        Intrinsics.checkNotNullParameter(attributes, "attributes");
        super();
        this.captureStatus = captureStatus;
        this.constructorType = constructor;

        this.lowerBound = lowerBound;
        this.attributes = attributes;
        this.isMarkedNullable = isMarkedNullable;
        this.isNotNull = isNotNull;
    }

    /**
     * Builds the constructor from the projection and type parameter, then delegates with mask 56,
     * so the new type has empty attributes, is not marked nullable and has isNotNull false.
     */
    public CapturedType(@NonNull CaptureStatus captureStatus, @Nullable KotlinTypeRef lowerBound, @NonNull TypeProjection projection, @NonNull TypeParameter typeParameter) {
        Intrinsics.checkNotNullParameter(captureStatus, "captureStatus");
        Intrinsics.checkNotNullParameter(projection, "projection");
        Intrinsics.checkNotNullParameter(typeParameter, "typeParameter");
        this(captureStatus, new TypeConstructorRef(projection, null, null, typeParameter, 6, null), lowerBound, null, false, false, 56, null);
    }

    @Override
    @NonNull
    public MemberScope getMemberScope() {
        // A captured type has no members of its own, so any lookup goes to an error scope of the
        // captured-type kind.
        return ErrorUtils.createErrorScope(ErrorScopeKind.CAPTURED_TYPE_SCOPE, true);
    }

    @Override
    @NonNull
    public List<TypeProjection> getParameters() {
        // A captured type takes no type arguments, so this list is always empty.
        return CollectionsKt.emptyList();
    }

    @Override
    @NonNull
    public TypeAttributes getAttributes() {
        return this.attributes;
    }

    @Override
    public boolean isMarkedNullable() {
        return this.isMarkedNullable;
    }

    /**
     * Despite its name, this returns a refined copy of the whole type by delegating to refineType.
     */
    @Override
    public KotlinTypeRef getConstructorRef(KotlinTypeRefiner refiner) {
        return refineType(refiner);
    }

    @Override
    public KotlinTypeRef replaceAttributesUnwrapped(TypeAttributes newAttributes) {
        return replaceAttributes(newAttributes);
    }

    @Override
    public SimpleKotlinType makeNullableAsSpecifiedSimple(boolean newNullability) {
        return makeNullableAsSpecified(newNullability);
    }

    @Override
    @NonNull
    public SimpleKotlinType replaceAttributes(@NonNull TypeAttributes newAttributes) {
        Intrinsics.checkNotNullParameter(newAttributes, "newAttributes");
        // Every other field is copied unchanged, isNotNull included, so only the attributes differ
        // from this instance.
        return new CapturedType(this.captureStatus, getConstructor(), this.lowerBound, newAttributes, isMarkedNullable(), this.isNotNull);
    }

    @NonNull
    public final CaptureStatus getCaptureStatus() {
        return this.captureStatus;
    }

    @Override
    @NonNull
    public TypeConstructorRef getConstructor() {
        return this.constructorType;
    }

    @Nullable
    public final KotlinTypeRef getLowerBound() {
        return this.lowerBound;
    }

    public final boolean isNotNull() {
        return this.isNotNull;
    }

    @Override
    @NonNull
    public CapturedType makeNullableAsSpecified(boolean newNullability) {
        // Mask 32 forces isNotNull to false in the copy whatever this instance holds. Status,
        // constructor, lower bound and attributes carry over, and the marked nullability becomes
        // newNullability.
        return new CapturedType(this.captureStatus, getConstructor(), this.lowerBound, getAttributes(), newNullability, false, 32, null);
    }

    @Override
    @NonNull
    public CapturedType refineType(@NonNull KotlinTypeRefiner kotlinTypeRefiner) {
        Intrinsics.checkNotNullParameter(kotlinTypeRefiner, "kotlinTypeRefiner");
        CaptureStatus captureStatus = this.captureStatus;
        // The constructor and, when present, the lower bound are refined with the same refiner,
        // and the refined lower bound is unwrapped; a null lower bound stays null. As in
        // makeNullableAsSpecified, mask 32 resets isNotNull to false while nullability and
        // attributes carry over.
        TypeConstructorRef refine = getConstructor().refine(kotlinTypeRefiner);
        KotlinTypeRef lower = this.lowerBound;
        return new CapturedType(captureStatus, refine, lower != null ? kotlinTypeRefiner.refineType(lower).unwrap() : null, getAttributes(), isMarkedNullable(), false, 32, null);
    }
}
