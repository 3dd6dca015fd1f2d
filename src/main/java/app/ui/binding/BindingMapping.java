/*
 * Pairs a type with an attribute and a method, and can only be placed inside another annotation.
 */
package app.ui.binding;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target({ElementType.ANNOTATION_TYPE})
public @interface BindingMapping {
    Class type();

    String attribute();

    String method();
}
