/*
 * Marks methods with a tag, a priority that defaults to 0 and a confirm flag; runtime retention
 * keeps these readable by reflection.
 */
package app.ui.binding;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface ConversationAction {
    String tag();

    int priority() default 0;

    boolean confirm() default false;
}
