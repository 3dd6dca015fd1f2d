/*
 * Runtime-retained type annotation, readable through reflection, that lists the MessageContent
 * subclasses an annotated type is bound to.
 */
package app.ui.binding;

import com.valrenex.chatim.message.MessageContent;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface MessageTypes
{
    /**
     * message content class
     */
    Class<? extends MessageContent>[] value();
}
