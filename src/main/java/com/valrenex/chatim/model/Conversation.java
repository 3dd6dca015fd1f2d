/*
 * Names a conversation by type, target and line. equals and hashCode use all three, so it works as
 * a hash key and in ChatManager's removeIf matching.
 */
package com.valrenex.chatim.model;

import java.util.Objects;

public class Conversation extends ChatParcel {
    public enum ConversationType {Single, Group, Channel, SecretChat}

    public ConversationType type;
    public String target;
    /**
     * Set to 0 by the two-argument constructor; conversations that differ only by line are not
     * equal.
     */
    public int line;

    public Conversation(ConversationType type, String target) {
        this(type, target, 0);
    }

    public Conversation(ConversationType type, String target, int line) {
        this.type = type;
        this.target = target;
        this.line = line;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Conversation)) return false;
        Conversation c = (Conversation) o;
        // Objects.equals lets two null targets match. Changing a field after the object is used as
        // a hash key loses it in the map.
        return type == c.type && line == c.line && Objects.equals(target, c.target);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, target, line);
    }
}
