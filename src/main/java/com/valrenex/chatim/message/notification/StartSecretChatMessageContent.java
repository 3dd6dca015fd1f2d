/*
 * Notification content with type code 127 whose format puts argument 1 before the secret-chat
 * phrase.
 */
package com.valrenex.chatim.message.notification;

public class StartSecretChatMessageContent extends NotificationMessageContent {
    public StartSecretChatMessageContent() {
        super(127, "%1$s started a secret chat");
    }
}
