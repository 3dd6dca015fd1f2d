/*
 * Runtime retention on methods lets marked methods be found by reflection. By default an entry has
 * no tag, no confirmation and priority 0.
 */
package app.ui.binding;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks the method run for a menu entry: a chat extension's entry in the more panel, or a row's
 * long-press menu item (tag names the item; confirm asks first; priority orders the items).
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface MenuAction {
    boolean confirm() default false;

    int priority() default 0;

    String tag() default "";
}
