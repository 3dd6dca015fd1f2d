/*
 * Single callback: a row tap delivers that row's ConversationInfo.
 */
package app.ui.binding;

import com.valrenex.chatim.model.ConversationInfo;

/** Hears a tap on a conversation row. */
public interface ConversationItemListener {
    void onItemClick(ConversationInfo conversationInfo);
}
