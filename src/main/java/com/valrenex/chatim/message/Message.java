/*
 * One message in a conversation: local id, server uid, sender, content and timestamp.
 */
package com.valrenex.chatim.message;

import com.valrenex.chatim.model.ChatParcel;
import com.valrenex.chatim.model.Conversation;

public class Message extends ChatParcel {
    public long messageId;
    /**
     * The uid is what CompositeMessageContent stores and later looks up.
     */
    public long messageUid;
    public Conversation conversation;
    public String sender;
    public MessageContent content;
    public long timestamp;
}
