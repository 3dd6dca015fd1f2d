/*
 * Groups several type, attribute and method pairings on one type declaration.
 */
package app.ui.binding;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target({ElementType.TYPE})
public @interface BindingMappings {
    BindingMapping[] value();
}
