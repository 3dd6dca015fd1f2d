/*
 * One shared Consumer that applies identity and discards the result, so accepting a value has no
 * effect.
 */
package app.ui.binding;

import java.util.function.Consumer;
import java.util.function.Function;

public class IdentityConsumers {

    public static final Consumer IDENTITY = Function.identity()::apply;

    @SuppressWarnings("unchecked")
    public static <T> Consumer<T> identity() {
        return (Consumer<T>)IDENTITY;
    }
}
