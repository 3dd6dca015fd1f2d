/*
 * Result row of the server's conversation search, built around the conversation it matched.
 */
package com.valrenex.chatim.model;

import com.valrenex.chatim.message.Message;

/** A conversation whose name or messages match; marchedMessage is set when exactly one message does. */
public class ConversationSearchResult {
    public Conversation conversation;
    public Message marchedMessage;
    public int marchedCount;

    public ConversationSearchResult(Conversation conversation) {
        this.conversation = conversation;
    }
}
