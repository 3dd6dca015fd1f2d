/*
 * Kotlin FunctionReference subclass whose constructors only forward to the superclass. The first
 * binds an explicit receiver. The other two pass CallableReference.NO_RECEIVER, so the reference
 * is unbound; they differ in whether the declaring class arrives as a Class or is taken from a
 * KDeclarationContainer.
 */
package app.ui.binding;

import kotlin.SinceKotlin;
import kotlin.jvm.internal.CallableReference;
import kotlin.jvm.internal.ClassBasedDeclarationContainer;
import kotlin.jvm.internal.FunctionReference;
import kotlin.reflect.KClass;
import kotlin.reflect.KDeclarationContainer;

public class ReflectiveConstructor extends FunctionReference {

    @SinceKotlin(version = "1.4")
    public ReflectiveConstructor(int modifiers, Object receiver, Class<?> declaringClass, String name, String sig, int flags) {
        super(modifiers, receiver, declaringClass, name, sig, flags);
    }

    public ReflectiveConstructor(int modifiers, KDeclarationContainer descriptorHolder, String name, String sig) {
        // descriptorHolder must be a ClassBasedDeclarationContainer or the cast throws. Flags are 0 when it
        // is a KClass and 1 otherwise.
        super(modifiers, CallableReference.NO_RECEIVER, ((ClassBasedDeclarationContainer) descriptorHolder).getJClass(), name, sig, !(descriptorHolder instanceof KClass) ? 1 : 0);
    }

    @SinceKotlin(version = "1.4")
    public ReflectiveConstructor(int flags, Class<?> declaringClass, String name, String sig, int notZero1) {
        // The remaining arguments pass through unchanged, and notZero1 lands in the superclass's
        // flags position.
        super(flags, CallableReference.NO_RECEIVER, declaringClass, name, sig, notZero1);
    }
}
