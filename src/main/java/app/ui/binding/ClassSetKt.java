/*
 * Reports whether a descriptor is a class whose resolved class name appears in the config's set of
 * class names; a descriptor that is not a class gives false without any lookup.
 */
package app.ui.binding;

import java.util.Set;

public final class ClassSetKt {

    public static final boolean isClassInSet(@NotNull ClassSetConfig config, @NotNull ClassDescriptor classDescriptor) {
        Intrinsics.checkNotNullParameter(config, "<this>");
        Intrinsics.checkNotNullParameter(classDescriptor, "classDescriptor");

        if (ClassDescriptorUtils.isClass(classDescriptor)) {
            Set classNames =  config.getClassNames();
            ClassId classId = ClassIdResolver.resolveClassId(classDescriptor);
            // When no class id resolves, the name is null and goes to the contains check as null.
            String className = classId != null ? classId.getName() : null;
            if (CollectionUtils.contains(classNames, className)) {
                return true;
            }
        }

        return false;
    }
}
