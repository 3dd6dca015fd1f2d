package app.ui.binding;

/**
 * Holds a method that does nothing.
 */
public final class NoOpHelper {

    /**
     * Takes no arguments, returns nothing and changes no state.
     */
    public static void doNothing() {
    }

}
