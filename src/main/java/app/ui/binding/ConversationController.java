/*
 * Sending contract for a conversation screen: content that is already built goes through
 * sendMessage, while GIFs, videos and images come in as a path or files and the implementation
 * turns them into messages. Every call names its target conversation.
 */
package app.ui.binding;

import com.valrenex.chatim.message.MessageContent;
import com.valrenex.chatim.model.Conversation;

import java.io.File;

/** The conversation screen a handler or extension is attached to, which sends what it makes. */
public interface ConversationController {
    void sendMessage(Conversation conversation, MessageContent content);

    /** A GIF is sent as it is, with its thumbnail if there is one. */
    void sendGifMessage(Conversation conversation, String path, byte[] thumbnail);

    void sendVideoMessage(Conversation conversation, File file);

    /** imageFile is what is sent; the thumbnail is made from the picked file. */
    void sendImageMessage(Conversation conversation, File imageFile, File file);
}
