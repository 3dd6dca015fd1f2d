package app.ui.binding;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Element-free method marker, recorded in class files but not readable through runtime reflection.
 */
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD})
@KotlinTarget(allowedTargets = {AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY})
@KotlinRetention(AnnotationRetention.BINARY)
public @interface MethodMarker {
}
