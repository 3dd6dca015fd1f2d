/*
 * Holds the quoted message's uid, its sender's name and the message itself; the uid is fixed at
 * construction.
 */
package com.valrenex.chatim.model;

import com.valrenex.chatim.message.Message;

import java.io.Serializable;

/** The message a text replies to: its uid, its sender's name and, once looked up, the message. */
public class QuoteInfo implements Serializable {
    private long messageUid;
    private String userDisplayName;
    private Message message;

    public QuoteInfo(Message message, String userDisplayName) {
        // message must not be null, because its messageUid is read here at once.
        this.messageUid = message.messageUid;
        this.userDisplayName = userDisplayName;
        this.message = message;
    }

    public long getMessageUid() {
        return messageUid;
    }

    public String getUserDisplayName() {
        return userDisplayName;
    }

    public Message getMessage() {
        return message;
    }

    /**
     * Replaces only the held message; messageUid keeps the value the constructor took.
     */
    public void setMessage(Message message) {
        this.message = message;
    }
}
