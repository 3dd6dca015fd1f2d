/*
 * Callback receiving a loaded list of messages and a changed count.
 */
package app.ui.binding;

import com.valrenex.chatim.message.Message;

import java.util.List;

public interface MessageListener {
    void onMessagesLoaded(List<Message> messages);

    void onCountChanged(int count);
}
