/*
 * Finds and invokes constructors by reflection. Lookup starts from Class.getConstructor or
 * getConstructors, so only public constructors are considered, and candidates are filtered through
 * ReflectionCompat and isPublicNested. The find methods return null when nothing matches, and the
 * newInstance family turns that null into NoSuchMethodException. newInstance and newInstanceStrict
 * derive parameter types from the argument objects through TypeUtils.toClasses. From there the
 * flexible path accepts compatible and varargs constructors, while the strict path accepts only an
 * exact signature.
 */
package app.ui.binding;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Objects;

public class ConstructorUtils {

    public static <T> Constructor<T> findPublicConstructor(
            final Class<T> cls,
            final Class<?>... parameterTypes) {
        Objects.requireNonNull(cls, "cls");
        try {
            // getConstructor throws rather than returning null, so the catch turns a missing
            // signature into the null result that callers test for.
            return accessibleConstructor(cls.getConstructor(parameterTypes));
        } catch (final NoSuchMethodException e) {
            return null;
        }
    }

    public static <T> Constructor<T> accessibleConstructor(final Constructor<T> ctor) {
        Objects.requireNonNull(ctor, "ctor");
        // Null means the constructor failed ReflectionCompat.isAccessible, or some class in its
        // enclosing chain is not public.
        return ReflectionCompat.isAccessible(ctor) && isPublicNested(ctor.getDeclaringClass()) ? ctor : null;
    }

    public static <T> Constructor<T> findCompatibleConstructor(
            final Class<T> cls,
            final Class<?>... parameterTypes) {
        Objects.requireNonNull(cls, "cls");
        Constructor<T> result = null;
        try {
            // An exact signature match wins outright and is returned as makeAccessible hands it
            // back, without passing through the accessibleConstructor filter used below.
            result = ReflectionCompat.makeAccessible(cls.getConstructor(parameterTypes));
        } catch (final NoSuchMethodException e) {
            // No exact match: pick the best-fitting compatible accessible constructor.
            for (final Constructor<?> ctor : cls.getConstructors()) {
                if (ReflectionCompat.isCompatible(ctor, parameterTypes)) {
                    final Constructor<?> accessible = accessibleConstructor(ctor);
                    if (accessible != null) {
                        ReflectionCompat.makeAccessible(accessible);
                        // Only a strictly negative comparison replaces the current best, so when
                        // two candidates fit equally, the one listed first by getConstructors is
                        // kept.
                        if (result == null
                                || ReflectionCompat.compareConstructorFit(accessible, result, parameterTypes) < 0) {
                            result = (Constructor<T>) accessible;
                        }
                    }
                }
            }
        }
        // Null here when there is neither an exact match nor any compatible, accessible
        // constructor.
        return result;
    }

    public static <T> T newInstance(
            final Class<T> cls,
            Object... args)
                    throws NoSuchMethodException,
                    IllegalAccessException,
            InvocationTargetException,
                    InstantiationException {
        args = ArrayUtils.nullToEmpty(args);

        // Parameter types are derived from the argument objects themselves, so the same call can
        // match different constructors depending on the runtime classes passed.
        final Class<?>[] parameterTypes = TypeUtils.toClasses(args);

        return newInstanceFlexible(cls, args, parameterTypes);
    }

    public static <T> T newInstanceFlexible(
            final Class<T> cls,
            Object[] args,
            Class<?>[] parameterTypes)
                    throws NoSuchMethodException,
                    IllegalAccessException,
                    InvocationTargetException,
                    InstantiationException {
        args = ArrayUtils.nullToEmpty(args);
        parameterTypes = ArrayUtils.nullToEmpty(parameterTypes);

        final Constructor<T> ctor = findCompatibleConstructor(cls, parameterTypes);

        if (ctor == null) {
            throw new NoSuchMethodException(
                    "No such accessible constructor on object: " + cls.getName());
        }

        // Reflection invokes a varargs constructor with its trailing arguments packed into one
        // array, so args are reshaped by VarArgsUtils.adapt against the declared parameter types
        // before the call.
        if (ctor.isVarArgs()) {
            final Class<?>[] methodParameterTypes = ctor.getParameterTypes();
            args = VarArgsUtils.adapt(args, methodParameterTypes);
        }

        return ctor.newInstance(args);
    }

    public static <T> T newInstanceStrict(
            final Class<T> cls,
            Object... args)
                    throws NoSuchMethodException,
                    IllegalAccessException,
            InvocationTargetException,
                    InstantiationException {
        args = ArrayUtils.nullToEmpty(args);

        final Class<?>[] parameterTypes = TypeUtils.toClasses(args);

        return newInstanceStrictTypes(cls, args, parameterTypes);
    }

    public static <T> T newInstanceStrictTypes(
            final Class<T> cls,
            final Object[] args,
            final Class<?>[] parameterTypes)
                    throws NoSuchMethodException,
                    IllegalAccessException,
                    InvocationTargetException,
                    InstantiationException {
        final Object[] arguments = ArrayUtils.nullToEmpty(args);
        // Unlike the flexible path, only an exact public signature is accepted and no varargs
        // reshaping happens, so the arguments must already line up one to one with parameterTypes.
        final Constructor<T> ctor = findPublicConstructor(cls, ArrayUtils.nullToEmpty(parameterTypes));
        if (ctor == null) {
            throw new NoSuchMethodException(
                    "No such accessible constructor on object: " + cls.getName());
        }
        return ctor.newInstance(arguments);
    }

    // True when the class and every enclosing class pass the public check.
    public static boolean isPublicNested(Class<?> type) {
        // For a class Inner nested in Outer, the loop checks Inner, then Outer, and stops when
        // getEnclosingClass returns null for the top-level class; a non-public Outer makes the
        // result false.
        while (type != null) {
            if (!TypeUtils.isPublic(type)) {
                return false;
            }
            type = type.getEnclosingClass();
        }
        return true;
    }
}
