package app.ui.binding;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marker for functions, value parameters and properties; kept in class files only.
 */
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD, ElementType.PARAMETER})
@KotlinTarget(allowedTargets = {AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY})
@KotlinRetention(AnnotationRetention.BINARY)
@SinceKotlin(version = "1.3")
@ApiMarker
public @interface ParameterFunctionMarker {
}
