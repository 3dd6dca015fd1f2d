/*
 * A marker annotation with no elements that applies to Java methods and to Kotlin functions and
 * properties. Its CLASS and BINARY retention keeps it in compiled class files, but reflection
 * cannot see it at runtime.
 */
package app.ui.binding;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD})
@kotlin.annotation.Target(allowedTargets = {AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY})
@kotlin.annotation.Retention(AnnotationRetention.BINARY)
public @interface MethodMarker {
}
