package app.ui.binding;

import com.valrenex.chatim.message.Message;

/** One row of the chat list: the message it shows. */
public class MessageViewHolderData {
    public Message message;

    public MessageViewHolderData(Message message) {
        this.message = message;
    }
}
