/*
 * Declares an empty marker annotation for Java types and methods, and Kotlin classes, functions
 * and properties, that exists only in source; its hidden deprecation level keeps Kotlin code from
 * referencing it at all.
 */
package app.ui.binding;

import kotlin.DeprecationLevel;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@kotlin.Deprecated(level = DeprecationLevel.HIDDEN, message = "This annotation is obsolete and should be removed.")
@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.TYPE, ElementType.METHOD})
@kotlin.annotation.Target(allowedTargets = {AnnotationTarget.CLASS, AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY})
@kotlin.annotation.Retention(AnnotationRetention.SOURCE)
public @interface ObsoleteAnnotation {
}
