package app.ui.binding;

import kotlin.Function;

/**
 * Extends Function with the number of parameters the function takes.
 */
public interface ArityFunction<R> extends Function<R> {
    int getArity();
}
