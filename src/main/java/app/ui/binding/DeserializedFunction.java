package app.ui.binding;

public final class DeserializedFunction extends DeserializedBase implements DeserializedMarker {
    /**
     * These four flags always report false for this descriptor.
     */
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

    @NonNull2
    public final ProtoBuf.Function proto;
    @NonNull2
    public final StringProvider nameResolver;
    @NonNull2
    public final TypeTable typeTable;
    @NonNull2
    public final VersionRequirementTable versionRequirementTable;
    /**
     * original and compatibility may be null. Every other reference parameter is checked in the
     * main constructor.
     */
    @Nullable2
    public final ContainerSource compatibility;

    /**
     * Bit 0x400 marks the eleventh argument, source, as omitted. null is then passed, and the main
     * constructor turns it into NO_SOURCE. marker is unused.
     */
    public DeserializedFunction(@NonNull2 DeclarationContainer containingDeclaration, @Nullable2 ProtoContainer original, @NonNull2 FunctionDescriptor annotations, boolean lazy, @NonNull2 CallableMemberDescriptor.Kind kind, @NonNull2 ProtoBuf.Function proto, @NonNull2 StringProvider nameResolver, @NonNull2 TypeTable typeTable, @NonNull2 VersionRequirementTable versionRequirementTable, @Nullable2 ContainerSource compatibility, @Nullable2 SourceElement source, int n, DefaultConstructorMarker marker) {
        this(containingDeclaration, original, annotations, lazy, kind, proto, nameResolver, typeTable, versionRequirementTable, compatibility, (n & 0x400) != 0 ? null : source);
    }

    @NonNull2
    @Override
    public TypeTable getTypeTable() {
        return typeTable;
    }

    @NonNull2
    @Override
    public StringProvider getNameResolver() {
        return nameResolver;
    }

    @Nullable2
    @Override
    public ContainerSource getCompatibility() {
        return compatibility;
    }

    @NonNull2
    @Override
    public DeserializedFunction createCopy(@NonNull2 DeclarationOwner newOwner, @Nullable2 OriginalDescriptor original, @NonNull2 CallableMemberDescriptor.Kind kind, @Nullable2 NameValue newName, @NonNull2 FunctionDescriptor annotations, @NonNull2 SourceElement source) {
        Intrinsics.checkNotNullParameter(newOwner, "newOwner");
        Intrinsics.checkNotNullParameter(kind, "kind");
        Intrinsics.checkNotNullParameter(annotations, "annotations");
        Intrinsics.checkNotNullParameter(source, "source");
        // The copy shares proto, nameResolver, typeTable, the version table and compatibility with
        // this one. newOwner must be a DeclarationContainer and original a ProtoContainer, or the
        // casts throw.
        DeserializedFunction deserializedFunction = new DeserializedFunction((DeclarationContainer) newOwner, (ProtoContainer) original, annotations, lazy, kind, getProto(), getNameResolver(), getTypeTable(), getVersionRequirementTable(), getCompatibility(), source);
        // The copy receives this descriptor's getOriginal() result.
        deserializedFunction.setOriginal(getOriginal());
        return deserializedFunction;
    }

    @NonNull2
    @Override
    public ProtoBuf.Function getProto() {
        return proto;
    }

    @NonNull2
    public VersionRequirementTable getVersionRequirementTable() {
        return versionRequirementTable;
    }

    public DeserializedFunction(@NonNull2 DeclarationContainer containingDeclaration, @Nullable2 ProtoContainer original, @NonNull2 FunctionDescriptor annotations, boolean lazy, @NonNull2 CallableMemberDescriptor.Kind kind, @NonNull2 ProtoBuf.Function proto, @NonNull2 StringProvider nameResolver, @NonNull2 TypeTable typeTable, @NonNull2 VersionRequirementTable versionRequirementTable, @Nullable2 ContainerSource compatibility, @Nullable2 SourceElement source) {
        // A null source becomes NO_SOURCE before reaching the base. The null checks below run only
        // after super returns, since Java requires the super call first.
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
