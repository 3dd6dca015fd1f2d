/*
 * Describes a deserialized function by its proto message, name resolver, type table, version
 * requirement table and optional container source, layered on DeserializedBase. isSuspend,
 * isOperator, isInfix and isExternal always report false. createCopy builds a new instance that
 * shares this one's proto and tables under a new owner, kind, annotations and source, and points
 * it at this instance's original. The constructor taking an int mask lets callers drop the source
 * argument, and the main constructor turns a null source into NO_SOURCE.
 */
package app.ui.binding;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

public final class DeserializedFunction extends DeserializedBase implements DeserializedMarker {
    @Override
    public boolean isSuspend() {
        return false;
    }

    @Override
    public boolean isOperator() {
        return false;
    }

    @Override
    public boolean isInfix() {
        return false;
    }

    @Override
    public boolean isExternal() {
        return false;
    }

    @NonNull
    public final ProtoBuf.Function proto;
    @NonNull
    public final StringProvider nameResolver;
    @NonNull
    public final TypeTable typeTable;
    @NonNull
    public final VersionRequirementTable versionRequirementTable;
    @Nullable
    public final ContainerSource compatibility;

    public DeserializedFunction(@NonNull DeclarationContainer containingDeclaration, @Nullable ProtoContainer original, @NonNull FunctionDescriptor annotations, boolean lazy, @NonNull CallableMemberDescriptor.Kind kind, @NonNull ProtoBuf.Function proto, @NonNull StringProvider nameResolver, @NonNull TypeTable typeTable, @NonNull VersionRequirementTable versionRequirementTable, @Nullable ContainerSource compatibility, @Nullable SourceElement source, int n, DefaultConstructorMarker marker) {
        // When bit 0x400 of n is set, the source argument is discarded and null is passed on. For
        // example, n = 0x400 yields NO_SOURCE whatever source was given.
        this(containingDeclaration, original, annotations, lazy, kind, proto, nameResolver, typeTable, versionRequirementTable, compatibility, (n & 0x400) != 0 ? null : source);
    }

    @NonNull
    @Override
    public TypeTable getTypeTable() {
        return typeTable;
    }

    @NonNull
    @Override
    public StringProvider getNameResolver() {
        return nameResolver;
    }

    @Nullable
    @Override
    public ContainerSource getCompatibility() {
        return compatibility;
    }

    @NonNull
    @Override
    public DeserializedFunction createCopy(@NonNull DeclarationOwner newOwner, @Nullable OriginalDescriptor original, @NonNull CallableMemberDescriptor.Kind kind, @Nullable NameValue newName, @NonNull FunctionDescriptor annotations, @NonNull SourceElement source) {
        Intrinsics.checkNotNullParameter(newOwner, "newOwner");
        Intrinsics.checkNotNullParameter(kind, "kind");
        Intrinsics.checkNotNullParameter(annotations, "annotations");
        Intrinsics.checkNotNullParameter(source, "source");
        // newOwner must be a DeclarationContainer and original a ProtoContainer, or the casts
        // throw ClassCastException. The copy reuses this instance's proto, resolver, type table,
        // version table and compatibility unchanged.
        DeserializedFunction deserializedFunction = new DeserializedFunction((DeclarationContainer) newOwner, (ProtoContainer) original, annotations, lazy, kind, getProto(), getNameResolver(), getTypeTable(), getVersionRequirementTable(), getCompatibility(), source);
        // The copy shares this instance's original rather than referring to this instance.
        deserializedFunction.setOriginal(getOriginal());
        return deserializedFunction;
    }

    @NonNull
    @Override
    public ProtoBuf.Function getProto() {
        return proto;
    }

    @NonNull
    public VersionRequirementTable getVersionRequirementTable() {
        return versionRequirementTable;
    }

    public DeserializedFunction(@NonNull DeclarationContainer containingDeclaration, @Nullable ProtoContainer original, @NonNull FunctionDescriptor annotations, boolean lazy, @NonNull CallableMemberDescriptor.Kind kind, @NonNull ProtoBuf.Function proto, @NonNull StringProvider nameResolver, @NonNull TypeTable typeTable, @NonNull VersionRequirementTable versionRequirementTable, @Nullable ContainerSource compatibility, @Nullable SourceElement source) {
        // A null source is replaced with NO_SOURCE before it reaches the base class. compatibility
        // is the only reference argument left unchecked and may stay null.
        super(containingDeclaration, original, annotations, lazy, kind, source == null ? SourceElement.NO_SOURCE : source);
        Intrinsics.checkNotNullParameter(containingDeclaration, "containingDeclaration");
        Intrinsics.checkNotNullParameter(annotations, "annotations");
        Intrinsics.checkNotNullParameter(kind, "kind");
        Intrinsics.checkNotNullParameter(proto, "proto");
        Intrinsics.checkNotNullParameter(nameResolver, "nameResolver");
        Intrinsics.checkNotNullParameter(typeTable, "typeTable");
        Intrinsics.checkNotNullParameter(versionRequirementTable, "versionRequirementTable");
        this.proto = proto;
        this.nameResolver = nameResolver;
        this.typeTable = typeTable;
        this.versionRequirementTable = versionRequirementTable;
        this.compatibility = compatibility;
    }
}
