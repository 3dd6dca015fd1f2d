package app.ui.binding;

/**
 * Something that can be rendered; it declares no members.
 */
public interface Renderable {
}
