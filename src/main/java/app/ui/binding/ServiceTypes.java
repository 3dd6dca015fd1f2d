/*
 * Lets a type list classes in an annotation that stays readable through reflection at runtime.
 */
package app.ui.binding;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface ServiceTypes {
    Class<?>[] value();
}
