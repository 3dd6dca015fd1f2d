package app.ui.binding;

/**
 * Base type of the value providers; it declares no members.
 */
public interface BaseValueProvider {
}
