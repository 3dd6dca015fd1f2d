/*
 * Read-only chat settings combining two base interfaces: an optional source, required options and
 * item list, and an enabled flag.
 */
package app.ui.binding;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import java.util.List;

public interface ChatSettings extends ChatSourceBase, ChatSourceExtras {
    @Nullable
    ChatSource getSource();

    @NonNull ChatOptions getOptions();

    @NonNull
    List<ChatItem> getItems();

    boolean isEnabled();
}
