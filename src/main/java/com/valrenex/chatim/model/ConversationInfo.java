/*
 * Per-user summary of one conversation, in the form the server returns it.
 */
package com.valrenex.chatim.model;

import com.valrenex.chatim.message.Message;

public class ConversationInfo extends ChatParcel {
    public Conversation conversation;
    public Message lastMessage;
    public long timestamp;
    public int unreadCount;
    /**
     * 1 means pinned and 0 not pinned, as setConversationTop sets it.
     */
    public int top;
    /**
     * ChatManager.isMuted reads this on a single conversation.
     */
    public boolean isSilent;
    public boolean isChecked;

    public ConversationInfo(Conversation conversation) {
        this.conversation = conversation;
    }
}
