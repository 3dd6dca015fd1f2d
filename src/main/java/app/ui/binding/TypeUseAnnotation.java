/*
 * Annotation that Java code cannot place on any declaration, because of its empty Java target
 * list. Kotlin allows it on type parameters. It is kept in class files.
 */
package app.ui.binding;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({})
@kotlin.annotation.Target(allowedTargets = AnnotationTarget.TYPE_PARAMETER)
@kotlin.annotation.Retention(AnnotationRetention.BINARY)
public @interface TypeUseAnnotation {
}
