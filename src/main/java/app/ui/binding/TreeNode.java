package app.ui.binding;

import java.util.Collection;

/**
 * A node in a tree. Methods marked non-null return collections, which may be empty but never null;
 * getParent may return null.
 */
public interface TreeNode extends TreeElement, BaseValueProvider, ChatSourceExtras {

    @NullableResult
    Header getHeader();

    @NonNullResult
    Collection<Slot> getSlots();

    @NonNullResult
    Collection<NodeEntry> getChildren();

    boolean isActive();

    @NullableResult
    TreeNode getParent();

    @NonNullResult
    Collection<NodeListener> getListeners();

    boolean isLocked();

    boolean isExpanded();

    boolean isSelected();

    boolean isEnabled();

    @NonNullResult
    Collection<NodeAction> getActions();

    @NonNullResult
    Collection<ContentItem> getContents();

    @NonNullResult
    Collection<Decorator> getDecorators();

    @NonNullResult
    Collection<NodeEntry> getGroups();

    boolean isReady();

    @NullableResult
    NodeRenderer getRenderer();

}
