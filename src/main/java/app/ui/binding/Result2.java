package app.ui.binding;

/**
 * The result a {@link ValueProvider} supplies; it declares no members.
 */
public interface Result2 {
}
