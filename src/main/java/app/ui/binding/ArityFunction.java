package app.ui.binding;

/**
 * Extends Invocable2 with the number of parameters the function takes.
 */
public interface ArityFunction<R> extends Invocable2<R> {
    int getArity();
}
