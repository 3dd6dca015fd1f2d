package app.ui.binding;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The empty Java target list makes it usable only on Kotlin type usages. It is kept in class files
 * but not at runtime.
 */
@Retention(RetentionPolicy.CLASS)
@Target({})
@KotlinTarget(allowedTargets = {AnnotationTarget.TYPE})
@KotlinRetention(AnnotationRetention.BINARY)
public @interface ClassMarker {
}
