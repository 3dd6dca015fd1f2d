package app.ui.binding;

import java.util.List;

/**
 * Only getSource may return null.
 */
public interface ChatSettings extends ChatSourceBase, ChatSourceExtras {
    @Nullable2
    ChatSource getSource();

    @NonNull2 ChatOptions getOptions();

    @NonNull2
    List<ChatItem> getItems();

    boolean isEnabled();
}
