/*
 * Deprecated method annotation holding strings, recorded in class files but not readable at
 * runtime.
 */
package app.ui.binding;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Deprecated
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface Tags {

    String[] value();

}
