package app.ui.binding;

/**
 * A list's footer source, kept by BaseListAdapter beside its header provider.
 */
public interface FooterProvider<T extends Item> {
}
