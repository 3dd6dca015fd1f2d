package app.ui.binding;

/**
 * What a list's rows bind as their header source (BaseListAdapter sets it as the headerProvider
 * variable).
 */
public interface HeaderProvider<T extends Item> {
}
