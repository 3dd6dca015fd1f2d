/*
 * Annotation for methods or other annotations carrying an attribute name and an optional event
 * name; with no declared retention it keeps the default class retention.
 */
package app.ui.binding;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target({ElementType.ANNOTATION_TYPE, ElementType.METHOD})
public @interface ElementBinding {
    String attribute();
    // Empty unless set, so users can test for "no event" by checking for an empty string.
    String event() default "";
}
