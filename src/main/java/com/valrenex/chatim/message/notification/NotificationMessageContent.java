/*
 * Base of the server's event tips. Each subclass fixes a type code and an English template.
 * toTipsMessage resolves the operator and target user ids to display names through ChatManager and
 * fills the template. The result keeps the names list so the tip can highlight them, and digest
 * returns the same tip.
 */
package com.valrenex.chatim.message.notification;

import android.text.TextUtils;

import com.valrenex.chatim.message.Message;
import com.valrenex.chatim.message.MessageContent;
import com.valrenex.chatim.model.TipsMessageBean;
import com.valrenex.chatim.remote.ChatManager;

import java.util.ArrayList;
import java.util.List;

/**
 * A tip made by the server about an event. Its template takes the operator's name (%1$s), the
 * targets' names (%2$s) and the value (%3$s); the names are the tip's highlighted parts.
 */
public abstract class NotificationMessageContent extends MessageContent {
    private final int type;
    private final String template;
    public String operator;
    /**
     * Starts empty, so a tip with no targets still formats, with an empty %2$s.
     */
    public List<String> targets = new ArrayList<>();
    public String value;

    protected NotificationMessageContent(int type, String template) {
        this.type = type;
        this.template = template;
    }

    @Override
    public int getMessageContentType() {
        return type;
    }

    public TipsMessageBean toTipsMessage(Message message) {
        List<String> names = new ArrayList<>();
        // A null operator gives an empty name, and it still takes index 0 so the targets begin at
        // index 1.
        String from = operator == null ? "" : ChatManager.getInstance().getUserDisplayName(operator);
        names.add(from);
        for (String target : targets) {
            names.add(ChatManager.getInstance().getUserDisplayName(target));
        }
        // Skips the operator at index 0: targets Bo and Cy give "Bo, Cy", and no targets give "".
        String to = TextUtils.join(", ", names.subList(1, names.size()));
        // All three values are always passed, and templates that lack %2$s or %3$s ignore them:
        // operator Ann and value "Team" give "Ann renamed the group to Team". A null value becomes
        // "".
        return new TipsMessageBean(String.format(template, from, to, value == null ? "" : value), names);
    }

    @Override
    public TipsMessageBean digest(Message message) {
        return toTipsMessage(message);
    }
}
