/*
 * Declares a memberless marker annotation that Java code cannot place on any declaration; Kotlin
 * may put it on type usages, and it is kept in class files.
 */
package app.ui.binding;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

@Retention(RetentionPolicy.CLASS)
@Target({})
@kotlin.annotation.Target(allowedTargets = {AnnotationTarget.TYPE})
@kotlin.annotation.Retention(AnnotationRetention.BINARY)
public @interface ClassMarker {
}
