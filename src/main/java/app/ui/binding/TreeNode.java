package app.ui.binding;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import java.util.Collection;

/**
 * Read-only view of a tree node. Header, parent and renderer may be null, while every collection
 * accessor is non-null, so callers can iterate slots, children, actions, contents, decorators,
 * groups and listeners without null checks. The flag accessors report lock, expansion, selection,
 * enablement, activity and readiness.
 */
public interface TreeNode extends TreeElement, BaseValueProvider, ChatSourceExtras {

    @Nullable
    Header getHeader();

    @NonNull
    Collection<Slot> getSlots();

    @NonNull
    Collection<NodeEntry> getChildren();

    boolean isActive();

    @Nullable
    TreeNode getParent();

    @NonNull
    Collection<NodeListener> getListeners();

    boolean isLocked();

    boolean isExpanded();

    boolean isSelected();

    boolean isEnabled();

    @NonNull
    Collection<NodeAction> getActions();

    @NonNull
    Collection<ContentItem> getContents();

    @NonNull
    Collection<Decorator> getDecorators();

    @NonNull
    Collection<NodeEntry> getGroups();

    boolean isReady();

    @Nullable
    NodeRenderer getRenderer();

}
