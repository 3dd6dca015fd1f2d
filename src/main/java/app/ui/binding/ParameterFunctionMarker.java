package app.ui.binding;

import kotlin.SinceKotlin;
import kotlin.experimental.ExperimentalTypeInference;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marker for functions, value parameters and properties; kept in class files only.
 */
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD, ElementType.PARAMETER})
@kotlin.annotation.Target(allowedTargets = {AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY})
@kotlin.annotation.Retention(AnnotationRetention.BINARY)
@SinceKotlin(version = "1.3")
@ExperimentalTypeInference
public @interface ParameterFunctionMarker {
}
