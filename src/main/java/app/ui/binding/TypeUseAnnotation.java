package app.ui.binding;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The empty Target allows use on no declaration. The annotation is kept in class files only.
 */
@Retention(RetentionPolicy.CLASS)
@Target({})
@TargetMeta(allowedTargets = TargetKind.TYPE_PARAMETER)
@RetentionMeta(RetentionKind.BINARY)
public @interface TypeUseAnnotation {
}
